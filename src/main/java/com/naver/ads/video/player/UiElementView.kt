package com.naver.ads.video.player

import com.naver.ads.internal.video.UiElementViewManager
import com.naver.ads.video.VideoAdsRenderingOptions
import com.naver.ads.video.VideoAdsRequest

/**
 * A view that displays the ad-related UI element of the SDK.
 *
 * @param TTrackingProvider tracking provider to get the corresponding tracking information depending on the UI element view.
 */
interface UiElementView<TTrackingProvider : TrackingProvider> : Updatable {

    val uiElementViewManager: UiElementViewManager

    fun initialize(trackingProvider: TTrackingProvider, adsRequest: VideoAdsRequest, adsRenderingOptions: VideoAdsRenderingOptions)

    /**
     * Forwards to uiElementViewManager, which handles all event dispatch.
     */
    fun dispatchEvent(eventProvider: VastEventProvider) {
        uiElementViewManager.dispatchEvent(eventProvider)
    }
}
