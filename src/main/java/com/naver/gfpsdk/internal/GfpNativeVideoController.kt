package com.naver.gfpsdk.internal

import android.graphics.Bitmap
import com.naver.ads.video.VideoAdEventType
import com.naver.ads.video.VideoProgressUpdate
import com.naver.ads.video.player.PlayerEvent

/**
 * @suppress
 */
interface GfpNativeVideoController {

    val adProgress: VideoProgressUpdate

    val currentFrame: Bitmap?

    val durationTimeMillis: Long

    fun dispatchUserActivationPlayerEvent(event: PlayerEvent)

    fun isMuted(): Boolean

    fun isPlaying(): Boolean

    fun mute(muted: Boolean)

    fun pause()

    fun play()

    fun seekTo(positionMillis: Long)

    fun setCallback(callbacks: VideoLifecycleCallbacks)

    fun stop()


    /**
     * onPlay covers both start and resume, so an implementer cannot tell them apart from this call
     * alone.
     */
    interface VideoLifecycleCallbacks {

        /**
         * Called when the video is started or resumed.
         */
        fun onPlay()

        /**
         * Called when the video is paused.
         */
        fun onPause()

        /**
         * Called when the video has ended.
         */
        fun onEnded()

        /**
         * Called with the current progress while the video plays.
         */
        fun onAdProgress(adProgress: VideoProgressUpdate)

        /**
         * Called when mute is enabled/disabled on the video.
         */
        fun onMuteChanged(muted: Boolean)

        /**
         * Called when the ad's state changes.
         */
        fun onAdEvent(eventType: VideoAdEventType)

    }
}
