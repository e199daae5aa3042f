/*
 * Builds an out-stream video ad controller. It creates a VideoAdsLoader on the playback's display
 * container, passing the optional companion slot, and makes every loaded ads manager start playing
 * at once. The error listener goes on both the loader and each manager, while the event listener
 * goes only on managers.
 */
package com.naver.ads.internal.video

import android.content.Context
import com.naver.ads.video.VideoAdErrorListener
import com.naver.ads.video.VideoAdEvent
import com.naver.ads.video.VideoAdsLoader
import com.naver.ads.video.VideoAdsRenderingOptions
import com.naver.ads.video.player.CompanionAdSlot
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import com.naver.ads.video.player.OutStreamVideoPlayerController

/**
 * The out-stream player controller: a [VideoAdsLoader] on the playback's display container whose
 * loaded ads start at once, reporting to the given listeners.
 */
internal class g0(
    context: Context,
    adPlayback: OutStreamVideoAdPlayback,
    companionAdSlot: CompanionAdSlot?,
    adErrorListener: VideoAdErrorListener?,
    adEventListener: VideoAdEvent.VideoAdEventListener?
) : OutStreamVideoPlayerController {

    val adsLoader: VideoAdsLoader = VideoAdsLoader.create(context, adPlayback.getAdDisplayContainer(companionAdSlot)).apply {
        adErrorListener?.let(::addAdErrorListener)
        // For each loaded manager, the listeners are added first, then it is initialized with
        // default rendering options, then started. A null listener is simply not added.
        addAdsLoadedListener { manager ->
            adErrorListener?.let(manager::addAdErrorListener)
            adEventListener?.let(manager::addAdEventListener)
            manager.initialize(VideoAdsRenderingOptions())
            manager.start()
        }
    }
}
