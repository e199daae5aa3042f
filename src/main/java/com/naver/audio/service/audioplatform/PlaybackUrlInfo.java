/*
 * Carries one playback URL with its metadata: type, quality, issue and expiry times, cdn, country
 * code, DRM id, license URL and durationSpec. Instances come only from the nested Builder, whose
 * constructor takes type and url; the other setters are optional. The long fields timestamp,
 * expireTime and durationSpec default to -1 when never set, and the built object has no setters.
 */
package com.naver.audio.service.audioplatform;

import com.naver.playback.utils.StringUtils;

/**
 * remoteID 의 stream data 정보
 */
public class PlaybackUrlInfo {
    private int type;
    private String url;
    private String quality; // 음질
    /**
     * -1 here and in the builder means the value was never set; the builder's value always
     * overwrites it in the constructor.
     */
    private long timestamp = -1; // 발급 시점
    private long expireTime = -1; // 만료 시점
    private String cdn;
    private String cc; // 국가 코드 (ISO 3166-1 alpha-2)
    private String drmContentId; // DRM 정보
    private String licenseUrl;
    private long durationSpec = -1;


    /**
     * Copies each builder value, including the -1 defaults, into the new instance.
     */
    private PlaybackUrlInfo(Builder builder) {
        type = builder.type;
        url = builder.url;
        quality = builder.quality;
        timestamp = builder.timestamp;
        expireTime = builder.expireTime;
        cdn = builder.cdn;
        cc = builder.cc;
        drmContentId = builder.drmContentId;
        licenseUrl = builder.licenseUrl;
        durationSpec = builder.durationSpec;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getQuality() {
        return quality;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getCdn() {
        return cdn;
    }

    public String getCc() {
        return cc;
    }

    public String getDrmContentId() {
        return drmContentId;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public long getDurationSpec() {
        return durationSpec;
    }

    @Override
    public String toString() {
        // Only licenseUrl goes through StringUtils.ellipsize with 30 before printing; every other
        // field prints as stored.
        return "PlaybackUrlInfo{" +
                "type=" + type +
                ", url='" + url + '\'' +
                ", quality='" + quality + '\'' +
                ", timestamp=" + timestamp +
                ", expireTime=" + expireTime +
                ", cdn='" + cdn + '\'' +
                ", cc='" + cc + '\'' +
                ", drmContentId='" + drmContentId + '\'' +
                ", licenseUrl='" + StringUtils.ellipsize(licenseUrl, 30) + '\'' +
                ", durationSpec=" + durationSpec +
                '}';
    }

    /**
     * Gathers values for one PlaybackUrlInfo; type and url come from the constructor and have no
     * setters.
     */
    public static class Builder {
        private int type;
        private String url;
        private String quality; // 음질
        private long timestamp = -1; // 발급 시점
        private long expireTime = -1; // 만료 시점
        private String cdn;
        private String cc; // 국가 코드 (ISO 3166-1 alpha-2)
        private String drmContentName; // DRM 정보
        private String drmContentId; // DRM 정보
        private String licenseUrl;
        private long durationSpec = -1;

        public Builder(int type, String url) {
            this.type = type;
            this.url = url;
        }

        public Builder setQuality(String quality) {
            this.quality = quality;
            return this;
        }

        /**
         * Takes the raw long as given, with no unit conversion and no check against expireTime.
         */
        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setExpireTime(long expireTime) {
            this.expireTime = expireTime;
            return this;
        }

        public Builder setCdn(String cdn) {
            this.cdn = cdn;
            return this;
        }

        public Builder setCc(String cc) {
            this.cc = cc;
            return this;
        }

        /**
         * Sets the three DRM values in one call. Passing null for any one clears it, and a second
         * call replaces all three.
         */
        public Builder setDrmInfo(String drmContentName, String drmContentId, String licenseUrl) {
            this.drmContentName = drmContentName;
            this.drmContentId = drmContentId;
            this.licenseUrl = licenseUrl;
            return this;
        }

        /**
         * Leaving this unset keeps -1 in the built object.
         */
        public Builder setDurationSpec(long durationSpec) {
            this.durationSpec = durationSpec;
            return this;
        }

        /**
         * Returns a new instance on each call, built from the builder's current values.
         */
        public PlaybackUrlInfo build() {
            return new PlaybackUrlInfo(this);
        }
    }
}
