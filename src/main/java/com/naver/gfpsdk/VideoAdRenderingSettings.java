/*
 * Holds mutable, serializable video rendering preferences: a bitrate, a load-time value and the
 * set of accepted MIME types, where HLS support is switched on or off by adding or removing two
 * streaming types.
 */
package com.naver.gfpsdk;

import com.naver.gfpsdk.util.CollectionUtils;

import java.io.Serializable;
import java.util.Set;

public class VideoAdRenderingSettings implements Serializable {
    /**
     * -1 is the value kept when no bitrate is set.
     */
    private int bitrateKbps = -1;
    private int videoLoadTime = 3000;
    /**
     * Starts with only MP4 accepted.
     */
    private Set<String> mimeTypes = CollectionUtils.newHashSet(new String[]{VideoMimeType.PROGRESS_MP4.getMimeType()});

    public int getBitrateKbps() {
        return bitrateKbps;
    }

    public void setBitrateKbps(int bitrateKbps) {
        this.bitrateKbps = bitrateKbps;
    }

    public int getVideoLoadTime() {
        return videoLoadTime;
    }

    /**
     * Because mimeTypes is a Set, repeated true calls add no duplicates, and false calls on absent
     * types change nothing.
     */
    public void setSupportedStreamingHLS(boolean isSupportedStreamingHLS) {
        if (isSupportedStreamingHLS) {
            mimeTypes.add(VideoMimeType.STREAMING_X_MPEGURL.getMimeType());
            mimeTypes.add(VideoMimeType.STREAMING_VND_APPLE_MPEGURL.getMimeType());
        } else {
            mimeTypes.remove(VideoMimeType.STREAMING_X_MPEGURL.getMimeType());
            mimeTypes.remove(VideoMimeType.STREAMING_VND_APPLE_MPEGURL.getMimeType());
        }
    }

    public void setVideoLoadTime(int videoLoadTime) {
        this.videoLoadTime = videoLoadTime;
    }

    /**
     * Returns the live set, so changes made by the caller alter these settings.
     */
    public Set<String> getMimeTypes() {
        return mimeTypes;
    }

    public enum VideoMimeType {
        STREAMING_X_MPEGURL("application/x-mpegURL"),
        STREAMING_VND_APPLE_MPEGURL("application/vnd.apple.mpegurl"),
        PROGRESS_MP4("video/mp4");

        private final String mimeType;

        VideoMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        public String getMimeType() {
            return mimeType;
        }
    }


}
