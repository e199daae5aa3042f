/*
 * Holds the values for one track log report, assembled through the nested Builder. The Builder
 * takes trackId, deviceType and deviceId up front and the rest through chained setters. build()
 * copies whatever the Builder holds at that moment into final fields, so a spec never changes
 * after it is created. Fields left unset stay null, and the fail-stop flag stays false.
 */
package com.naver.audio.logreport.navermusic;

import com.naver.playback.logreport.LogReportSpec;

public class NaverMusicLogReportSpec extends LogReportSpec {
    private final String trackId;
    private final String deviceType;
    private final String deviceId;
    private final String userId;
    private final String logToken;
    private final String logInfo;
    private final boolean isLogFailStop;
    private final String playHistoryGroupId;

    /**
     * Reachable only through Builder.build(). Each field is read straight off the builder, so
     * calling build() again after more setter calls yields a new spec, while specs built earlier
     * keep their values.
     */
    private NaverMusicLogReportSpec(Builder builder) {
        trackId = builder.trackId;
        deviceType = builder.deviceType;
        deviceId = builder.deviceId;
        userId = builder.userId;
        logToken = builder.logToken;
        logInfo = builder.logInfo;
        isLogFailStop = builder.logFailStop;
        playHistoryGroupId = builder.playHistoryGroupId;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public String getLogToken() {
        return logToken;
    }

    public String getLogInfo() {
        return logInfo;
    }

    public boolean isLogFailStop() {
        return isLogFailStop;
    }

    public String getPlayHistoryGroupId() {
        return playHistoryGroupId;
    }

    /**
     * The Builder is mutable and not synchronized. Each setter returns this so calls can chain,
     * and the last value set for a field wins.
     */
    public static class Builder {
        private final String trackId;
        private String deviceType;
        private String deviceId;
        private String userId;
        private String logToken;
        private String logInfo;
        private boolean logFailStop;
        private String playHistoryGroupId;

        /**
         * trackId is fixed here for the builder's lifetime. deviceType and deviceId are also taken
         * only here, since there are no setters for them. Null is accepted for all three.
         */
        public Builder(String trackId, String deviceType, String deviceId) {
            this.trackId = trackId;
            this.deviceType = deviceType;
            this.deviceId = deviceId;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setLogToken(String logToken) {
            this.logToken = logToken;
            return this;
        }

        public Builder setLogInfo(String logInfo) {
            this.logInfo = logInfo;
            return this;
        }

        public Builder setIsLogFailStop(boolean logFailStop) {
            this.logFailStop = logFailStop;
            return this;
        }

        public Builder setPlayHistoryGroupId(String playHistoryGroupId) {
            this.playHistoryGroupId = playHistoryGroupId;
            return this;
        }

        public NaverMusicLogReportSpec build() {
            return new NaverMusicLogReportSpec(this);
        }
    }

    @Override
    public String toString() {
        return "NaverMusicLogReportSpec{" +
                "trackId='" + trackId + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", userId='" + userId + '\'' +
                ", logToken='" + logToken + '\'' +
                ", logInfo='" + logInfo + '\'' +
                ", isLogFailStop=" + isLogFailStop +
                ", playHistoryGroupId='" + playHistoryGroupId + '\'' +
                '}';
    }
}
