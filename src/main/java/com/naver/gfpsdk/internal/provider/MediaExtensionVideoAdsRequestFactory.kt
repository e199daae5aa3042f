/*
 * Builds video ad requests for one tag, defaulting to autoplay, muted playback and a single
 * redirect, with the tag carried in the request's extra bundle.
 */
package com.naver.gfpsdk.internal.provider

import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdsRequest

internal class MediaExtensionVideoAdsRequestFactory(
    val tag: String,
    private val adWillAutoPlay: Boolean = true,
    private val adWillPlayMuted: Boolean = true,
    private val maxRedirects: Int = 1
) {
    fun create(source: VastRequestSource): VideoAdsRequest = VideoAdsRequest(
        source,
        adWillAutoPlay = adWillAutoPlay,
        adWillPlayMuted = adWillPlayMuted,
        maxRedirects = maxRedirects,
        extra = ResourceRequest.getBundleWithTag(tag)
    )
}
