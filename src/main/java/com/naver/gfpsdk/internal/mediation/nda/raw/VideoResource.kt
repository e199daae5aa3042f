package com.naver.gfpsdk.internal.mediation.nda.raw

import com.naver.ads.video.VideoAdsOptimizationOptions
import com.naver.ads.video.vast.ResolvedVast
import com.naver.gfpsdk.internal.services.adcall.NativeData

/**
 * Data class that encapsulates information of VideoResource
 */
data class VideoResource(
    override val key: String,
    override val link: NativeData.Link?,
    val resolvedVast: ResolvedVast?,
    val resolvedVastForDarkMode: ResolvedVast? = null,
    val videoAdsOptimizationOptions: VideoAdsOptimizationOptions? = null
) : LinkableResource
