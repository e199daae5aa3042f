package com.naver.ads.video.player

import com.naver.ads.video.VideoAdPlayError
import com.naver.ads.video.vast.ResolvedAdMediaInfo
import com.naver.ads.video.vast.ResolvedAdPodInfo

/**
 * Allows the SDK to prepare and play video ads, and provides the current video ad
 * progress and volume.
 */
interface VideoAdPlayer : AdProgressProvider, VolumeProvider {

    /**
     * Get whether this video player is prepared.
     */
    fun isPrepared(): Boolean

    /**
     * Gets whether this video player is playing.
     */
    fun isPlaying(): Boolean

    /**
     * Adds a [VideoAdPlayerListener] to listen to ad player events.
     *
     * @param listener The listener.
     */
    fun addPlayerListener(listener: VideoAdPlayerListener)

    /**
     * Removes a previously added [VideoAdPlayerListener].
     *
     * @param listener The listener.
     */
    fun removePlayerListener(listener: VideoAdPlayerListener)

    /**
     * Seek to a new position in the current video ad.
     */
    fun seekTo(adMediaInfo: ResolvedAdMediaInfo, positionMillis: Long)

    /**
     * Play the current video ad.
     */
    fun play(adMediaInfo: ResolvedAdMediaInfo)

    /**
     * Pause the current video ad.
     */
    fun pause(adMediaInfo: ResolvedAdMediaInfo)

    /**
     * Stop the current video ad.
     */
    fun stop(adMediaInfo: ResolvedAdMediaInfo)

    /**
     * Whether mute the current video ad.
     */
    fun setMuted(mute: Boolean)

    /**
     * Load and prepare a video ad.
     */
    fun loadAd(adMediaInfo: ResolvedAdMediaInfo, adPodInfo: ResolvedAdPodInfo)

    /**
     * Stop and unload a video ad.
     */
    fun release()

    /**
     * Listener on events for the [VideoAdPlayer].
     */
    interface VideoAdPlayerListener {

        /**
         * Called when a video ad is paused.
         *
         * @param adMediaInfo wrapper of the video ad that is paused.
         */
        fun onPause(adMediaInfo: ResolvedAdMediaInfo)

        /**
         * Called when a video ad has resumed after pause.
         *
         * @param adMediaInfo wrapper of the video ad that has resumed.
         */
        fun onResume(adMediaInfo: ResolvedAdMediaInfo)

        /**
         * Called when a video ad has started playing.
         *
         * @param adMediaInfo wrapper of the video ad that has approached its start time.
         */
        fun onPlay(adMediaInfo: ResolvedAdMediaInfo)

        /**
         * Called when a video ad has finished playing ([VideoAdPlayer.stop] is called)
         * or played to its end.
         *
         * @param adMediaInfo wrapper of the video ad that has finished.
         */
        fun onEnded(adMediaInfo: ResolvedAdMediaInfo)

        /**
         * Called when a video ad has been loaded and is ready for playback.
         * Prepared video ads will not begin playback until [VideoAdPlayer.play]
         * has been called.
         *
         * @param adMediaInfo wrapper of the video ad that was prepared.
         */
        fun onPrepared(adMediaInfo: ResolvedAdMediaInfo)

        /**
         * Called when the mute state of a video ad changes.
         *
         * @param adMediaInfo wrapper of the video ad
         * @param muted new mute state of the video ad
         */
        fun onMuteChanged(adMediaInfo: ResolvedAdMediaInfo, muted: Boolean)

        /**
         * Called when a video ad's buffering starts
         *
         * @param adMediaInfo wrapper of the video ad
         */
        fun onBuffering(adMediaInfo: ResolvedAdMediaInfo)

        /**
         * Called when a video ad encounters an error.
         *
         * @param adMediaInfo wrapper of the video ad
         * @param error error of the video ad
         */
        fun onError(adMediaInfo: ResolvedAdMediaInfo, error: VideoAdPlayError)

    }

}
