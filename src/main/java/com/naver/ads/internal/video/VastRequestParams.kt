package com.naver.ads.internal.video

import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedAd

/**
 * A request together with the ads its VAST resolved to.
 */
internal data class VastRequestParams(
    val adsRequest: VideoAdsRequest,
    val resolvedAds: List<ResolvedAd>
)
