package com.naver.ads.video

/**
 * Progress of a video ad: position, buffered position and duration, in milliseconds.
 */
public data class VideoProgressUpdate(
    val currentTimeMillis: Long,
    val bufferedTimeMillis: Long,
    val durationMillis: Long
) {
    public companion object {
        /** Progress of a video that is not prepared yet. */
        @JvmField
        public val NOT_READY: VideoProgressUpdate = VideoProgressUpdate(-1L, -1L, -1L)

        /** The same value as [NOT_READY]. */
        @JvmField
        public val VIDEO_TIME_NOT_READY: VideoProgressUpdate = NOT_READY

        /** Progress at the start of a video. */
        @JvmField
        public val EMPTY: VideoProgressUpdate = VideoProgressUpdate(0L, 0L, 0L)
    }
}
