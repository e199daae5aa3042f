/*
 * Describes one audio item to load: its type, a required non-empty id, url, metadata, expiry,
 * cache target, request headers, log-report agents, clipping range, fade-out length, flags and
 * extras. Instances come from the nested Builder, which supplies defaults, or from CREATOR out of
 * a Parcel. newBuilder copies every field back into a builder so a variant can be derived. The
 * parcel layout is a fixed field order shared by writeToParcel and the Parcel constructor.
 */
package com.naver.playback;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import com.naver.playback.logreport.LogReportAgentsFactory;
import com.naver.playback.logreport.LogReportSpec;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

/**
 * It represents underlying audio stream/file information which will be loaded in {@link MediaService}.
 */

public final class PlaybackSource implements Parcelable, Serializable {

    /**
     * Sentinel meaning a time was not given; the Builder starts expireTime, clipStartPos and
     * clipEndPos at this value.
     */
    public static final long UNKNOWN_TIME = -1;

    // types
    public static final int UNDEFINED = 0;
    public static final int PROGRESSIVE_DOWNLOAD_STREAMING = 1;
    public static final int HLS_ON_DEMAND = 2;
    public static final int HLS_LIVE = 3;
    public static final int DOWNLOAD = 4;
    public static final int WIDEVINE = 5;

    // flags
    public static final int FLAG_EXCLUDE_FROM_PLAYBACK_SPEED_APPLICATION = 1 << 0;

    /**
     * Limits annotated ints to the type constants above only at compile time; with SOURCE
     * retention it has no runtime effect, so build stores any int.
     */
    @IntDef({UNDEFINED, PROGRESSIVE_DOWNLOAD_STREAMING, HLS_ON_DEMAND, HLS_LIVE, DOWNLOAD, WIDEVINE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /**
     * Lists no values, so it serves only as a marker on the id getter and the Builder parameter.
     */
    @StringDef({})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Id {
    }

    /**
     * Each field is assigned only in the two constructors; no method here changes them afterwards.
     */
    @Type
    private int type;
    // Unique ID for this audio source
    @Id
    private String id;
    // remote or local url
    private String audioUrl;
    // Media metadata such as title, album, artist...
    private MetadataSource metadataSource;
    // Playback url will be expired after the given time
    private long expireTime;
    // cache target id
    private String cacheTargetId;
    // request headers
    private HashMap<String, String> requestHeaders;
    // creates log report agents
    private LogReportAgentsFactory logReportAgentsFactory;
    // logging spec
    private LogReportSpec logReportSpec;
    // clipping start position
    private long clipStartPos;
    // clipping end position
    private long clipEndPos;
    // fade-out duration
    private long fadeOutDuration;
    // flags
    private int playbackFlags;
    /**
     * Travels through the parcel as one serialized map, so every value must itself be
     * Serializable.
     */
    private HashMap<String, Serializable> extras;

    /**
     * Creates a new {@link PlaybackSource} from the given builder.
     */
    private PlaybackSource(Builder builder) {
        this.type = builder.type;
        this.id = builder.id;
        this.audioUrl = builder.audioUrl;
        this.metadataSource = builder.metadataSource;
        this.expireTime = builder.expireTime;
        this.cacheTargetId = builder.cacheTargetId;
        // The builder's map is stored by reference, so later changes to it by the caller show up
        // in this source.
        this.requestHeaders = builder.requestHeaders;
        this.logReportAgentsFactory = builder.logReportAgentsFactory;
        this.logReportSpec = builder.logReportSpec;
        this.clipStartPos = builder.clipStartPos;
        this.clipEndPos = builder.clipEndPos;
        this.fadeOutDuration = builder.fadeOutDuration;
        this.playbackFlags = builder.flags;
        this.extras = builder.extras;
        // The check runs after all fields are copied; a null or empty id makes build throw
        // IllegalArgumentException, with the same message in both cases.
        if (TextUtils.isEmpty(id)) {
            throw new IllegalArgumentException("id == null");
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The two maps come back through
     * Java serialization with unchecked casts. Unlike the builder path, this constructor does not
     * check the id.
     */
    protected PlaybackSource(Parcel in) {
        type = in.readInt();
        id = in.readString();
        audioUrl = in.readString();
        metadataSource = in.readParcelable(getClass().getClassLoader());
        expireTime = in.readLong();
        cacheTargetId = in.readString();
        requestHeaders = (HashMap<String, String>) in.readSerializable();
        logReportAgentsFactory = in.readParcelable(getClass().getClassLoader());
        logReportSpec = in.readParcelable(getClass().getClassLoader());
        clipStartPos = in.readLong();
        clipEndPos = in.readLong();
        fadeOutDuration = in.readLong();
        playbackFlags = in.readInt();
        extras = (HashMap<String, Serializable>) in.readSerializable();
    }

    @Type
    public int getType() {
        return type;
    }

    @Id
    public String getId() {
        return id;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public MetadataSource getMetadataSource() {
        return metadataSource;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getCacheTargetId() {
        return cacheTargetId;
    }

    public HashMap<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    public LogReportAgentsFactory getLogReportAgentsFactory() {
        return logReportAgentsFactory;
    }

    public LogReportSpec getLogReportSpec() {
        return logReportSpec;
    }

    /**
     * Both clip positions default to UNKNOWN_TIME and are stored as given, without range checks.
     */
    public long getClipStartPos() {
        return clipStartPos;
    }

    public long getClipEndPos() {
        return clipEndPos;
    }

    public long getFadeOutDuration() {
        return fadeOutDuration;
    }

    /**
     * Bit set of FLAG_ constants; for example, the speed exclusion flag is set when
     * (getPlaybackFlags() & 1) != 0.
     */
    public int getPlaybackFlags() {
        return playbackFlags;
    }

    public HashMap<String, Serializable> getExtras() {
        return extras;
    }

    /**
     * Only type, id and url are taken by the constructor. fadeOutDuration and flags default to
     * zero, and reference fields default to null. One builder can produce several sources that
     * share the same map references.
     */
    public static class Builder {

        private int type;
        private String id;
        private String audioUrl;
        private MetadataSource metadataSource;
        private long expireTime = UNKNOWN_TIME;
        private String cacheTargetId;
        private HashMap<String, String> requestHeaders;
        private LogReportAgentsFactory logReportAgentsFactory;
        private LogReportSpec logReportSpec;
        private long clipStartPos = UNKNOWN_TIME;
        private long clipEndPos = UNKNOWN_TIME;
        private long fadeOutDuration;
        private int flags;
        private HashMap<String, Serializable> extras;

        /**
         * @param type     {@link Type} such as prog/hls/download
         * @param id       Must not be empty; it should be unique for each given PlaybackSource.
         * @param audioUrl Remote or local url.
         */
        public Builder(@Type int type, @Id String id, String audioUrl) {
            this.type = type;
            this.id = id;
            this.audioUrl = audioUrl;
        }

        public Builder setMetadataSource(MetadataSource metadataSource) {
            this.metadataSource = metadataSource;
            return this;
        }

        public Builder setExpireTime(long expireTime) {
            this.expireTime = expireTime;
            return this;
        }

        public Builder setCacheTargetId(String cacheTargetId) {
            this.cacheTargetId = cacheTargetId;
            return this;
        }

        public Builder setRequestHeaders(HashMap<String, String> requestHeaders) {
            this.requestHeaders = requestHeaders;
            return this;
        }

        /**
         * Replaces both fields at once, so updating one means passing the current value of the
         * other.
         */
        public Builder setLogReportAgentsInfo(LogReportAgentsFactory logReportAgentsFactory, LogReportSpec logReportSpec) {
            this.logReportAgentsFactory = logReportAgentsFactory;
            this.logReportSpec = logReportSpec;
            return this;
        }

        public Builder setClippingRange(long clipStartPos, long clipEndPos) {
            this.clipStartPos = clipStartPos;
            this.clipEndPos = clipEndPos;
            return this;
        }

        public Builder setFadeOutDuration(long fadeOutDuration) {
            this.fadeOutDuration = fadeOutDuration;
            return this;
        }

        /**
         * Replaces the whole bit set instead of OR-ing into it; to add a flag, pass the existing
         * flags OR that flag.
         */
        public Builder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public Builder setExtras(HashMap<String, Serializable> extras) {
            this.extras = extras;
            return this;
        }

        public PlaybackSource build() {
            return new PlaybackSource(this);
        }
    }

    public static final Creator<PlaybackSource> CREATOR = new Creator<PlaybackSource>() {
        @Override
        public PlaybackSource createFromParcel(Parcel in) {
            return new PlaybackSource(in);
        }

        @Override
        public PlaybackSource[] newArray(int size) {
            return new PlaybackSource[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the parcel layout and must stay in step with the Parcel constructor; nested
     * parcelables are written with flags 0 rather than the incoming flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(id);
        dest.writeString(audioUrl);
        dest.writeParcelable(metadataSource, 0);
        dest.writeLong(expireTime);
        dest.writeString(cacheTargetId);
        dest.writeSerializable(requestHeaders);
        dest.writeParcelable(logReportAgentsFactory, 0);
        dest.writeParcelable(logReportSpec, 0);
        dest.writeLong(clipStartPos);
        dest.writeLong(clipEndPos);
        dest.writeLong(fadeOutDuration);
        dest.writeInt(playbackFlags);
        dest.writeSerializable(extras);
    }

    /**
     * Placeholder source of type UNDEFINED with an empty url; the fixed id "Empty" lets it pass
     * the id check.
     */
    public static PlaybackSource createEmptyPlaybackSource() {
        return createEmptyPlaybackSource(null);
    }

    public static PlaybackSource createEmptyPlaybackSource(MetadataSource metadataSource) {
        return new PlaybackSource.Builder(PlaybackSource.UNDEFINED, "Empty", "")
                .setMetadataSource(metadataSource)
                .build();
    }

    /**
     * Map fields are handed over by reference, so sources built from this builder share this
     * source's headers and extras maps.
     */
    public Builder newBuilder() {
        return new Builder(type, id, audioUrl)
                .setMetadataSource(metadataSource)
                .setExpireTime(expireTime)
                .setCacheTargetId(cacheTargetId)
                .setRequestHeaders(requestHeaders)
                .setLogReportAgentsInfo(logReportAgentsFactory, logReportSpec)
                .setClippingRange(clipStartPos, clipEndPos)
                .setFadeOutDuration(fadeOutDuration)
                .setExtras(extras)
                .setFlags(playbackFlags);
    }

    @Override
    public String toString() {
        return "PlaybackSource{" +
                "type=" + type +
                ", id='" + id + '\'' +
                ", audioUrl='" + audioUrl + '\'' +
                ", metadataSource=" + metadataSource +
                ", expireTime=" + expireTime +
                ", cacheTargetId='" + cacheTargetId + '\'' +
                ", requestHeaders=" + requestHeaders +
                ", logReportAgentsFactory=" + logReportAgentsFactory +
                ", logReportSpec=" + logReportSpec +
                ", clipStartPos=" + clipStartPos +
                ", clipEndPos=" + clipEndPos +
                ", fadeOutDuration=" + fadeOutDuration +
                ", playbackFlags=" + playbackFlags +
                ", extras=" + extras +
                '}';
    }
}
