package com.naver.ads.video

import com.naver.ads.video.vast.SelectedAd

/**
 * The [VideoAdEvent] raised by the SDK's video ads manager.
 */
internal data class DefaultVideoAdEvent(
    override val ad: SelectedAd?,
    override val type: VideoAdEventType
) : VideoAdEvent
