/*
 * Lists the media MIME types the player accepts, marking the two HLS playlist types as streaming.
 */
package com.naver.ads.video

/**
 * MIME types of media files a video player can play.
 */
public enum class VideoAdMimeType(public val mimeType: String, public val streaming: Boolean) {
    PROGRESSIVE_MP4("video/mp4", false),
    STREAMING_X_MPEGURL("application/x-mpegURL", true),
    STREAMING_VND_APPLE_MPEGURL("application/vnd.apple.mpegurl", true);

    public companion object {
        /**
         * Matching ignores case; null or an unlisted type returns null rather than a default.
         */
        @JvmStatic
        public fun parse(mimeType: String?): VideoAdMimeType? =
            entries.firstOrNull { it.mimeType.equals(mimeType, ignoreCase = true) }
    }
}
