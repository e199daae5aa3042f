/*
 * Turns a VAST source into an out-stream video ads request. The autoplay, mute and redirect
 * settings come from the constructor, with the redirect limit read from the shared video param.
 * The extra bundle carries the resource loader tag together with the video load timeout.
 */
package com.naver.gfpsdk.internal.mediation

import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdsRequest

/**
 * Builds the out-stream [VideoAdsRequest] of a native ad's video, tagged for [ResourceLoader].
 */
class VideoAdsRequestFactory(
    private val adWillAutoPlay: Boolean = true,
    private val adWillPlayMuted: Boolean = true,
    private val videoAdCommonParam: VideoAdCommonParam = VideoAdCommonParam.DEFAULT,
) {
    /**
     * The request is never in-stream, and it always carries the out-stream macros, whose content
     * playhead is fixed at zero.
     */
    fun create(source: VastRequestSource, tag: String): VideoAdsRequest = VideoAdsRequest(
        source = source,
        adWillAutoPlay = adWillAutoPlay,
        adWillPlayMuted = adWillPlayMuted,
        maxRedirects = videoAdCommonParam.vastMaxRedirect,
        vastMacros = VastMacrosHelper.getOutstreamMacros(),
        inStreamAd = false,
        extra = ResourceRequest.getBundleWithTag(tag).apply {
            // The timeout goes into the same bundle that holds the tag, so a reader of the extra
            // bundle gets both values.
            putLong("video_load_timeout", videoAdCommonParam.videoLoadTimeout)
        }
    )
}
