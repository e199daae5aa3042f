/*
 * Builds outstream video ad requests from a VAST source, combining this factory's autoplay and
 * mute flags with the redirect limit and load timeout from a shared common parameter object.
 */
package com.naver.gfpsdk.internal.mediation.nda

import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdsRequest
import com.naver.gfpsdk.internal.mediation.ResourceRequest
import com.naver.gfpsdk.internal.mediation.VastMacrosHelper
import com.naver.gfpsdk.internal.mediation.VideoAdCommonParam

class MediaExtensionVideoAdsRequestFactory(
    val tag: String,
    private val adWillAutoPlay: Boolean = true,
    private val adWillPlayMuted: Boolean = true,
    private val videoAdCommonParam: VideoAdCommonParam = VideoAdCommonParam.DEFAULT
) {
    /**
     * Each call builds a new request with outstream macros; inStreamAd is always false.
     */
    fun create(source: VastRequestSource): VideoAdsRequest {
        return VideoAdsRequest(
            source = source,
            adWillAutoPlay = adWillAutoPlay,
            adWillPlayMuted = adWillPlayMuted,
            maxRedirects = videoAdCommonParam.vastMaxRedirect,
            vastMacros = VastMacrosHelper.getOutstreamMacros(),
            inStreamAd = false,
            extra = ResourceRequest.getBundleWithTag(tag).apply {
                // Stores the timeout in the tagged extras bundle, where getVideoLoadTimeout reads
                // it back under the same key.
                putLong("video_load_timeout", videoAdCommonParam.videoLoadTimeout)
            }
        )
    }
}
