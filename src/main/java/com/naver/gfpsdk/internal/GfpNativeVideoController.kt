package com.naver.gfpsdk.internal

import com.naver.ads.video.VideoAdEventType
import com.naver.ads.video.VideoProgressUpdate

/**
 * @suppress
 */
internal interface GfpNativeVideoController {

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
