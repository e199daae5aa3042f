package com.naver.ads.video.player

import android.content.Context
import com.naver.ads.internal.video.g0
import com.naver.ads.video.VideoAdErrorListener
import com.naver.ads.video.VideoAdEvent

/**
 * Controls Out-stream Video Ad playback.
 */
public interface OutStreamVideoPlayerController {
    public companion object {
        /**
         * Factory method for creating instance.
         *
         * @param context [Context] of the application component.
         * @param adPlayback The [OutStreamVideoAdPlayback] to control.
         * @param companionAdSlot The optional [CompanionAdSlot] for companion ads.
         * @param adErrorListener The optional listener for ad errors.
         * @param adEventListener The optional listener for ad events.
         */
        @JvmStatic
        @JvmOverloads
        public fun create(
            context: Context,
            adPlayback: OutStreamVideoAdPlayback,
            companionAdSlot: CompanionAdSlot?,
            adErrorListener: VideoAdErrorListener? = null,
            adEventListener: VideoAdEvent.VideoAdEventListener? = null
        ): OutStreamVideoPlayerController {
            // Each call builds a new controller.
            return g0(context, adPlayback, companionAdSlot, adErrorListener, adEventListener)
        }
    }
}
