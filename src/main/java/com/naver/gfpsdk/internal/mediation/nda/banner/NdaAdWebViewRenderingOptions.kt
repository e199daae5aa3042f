package com.naver.gfpsdk.internal.mediation.nda.banner

import com.naver.gfpsdk.HostParam
import com.naver.gfpsdk.BannerViewLayoutType
import com.naver.gfpsdk.ResolvedTheme

/**
 * Rendering options for [NdaAdWebViewController].
 */
data class NdaAdWebViewRenderingOptions(
    val useJsTag: Boolean,
    val layoutType: BannerViewLayoutType,
    val hostParam: HostParam,
    val resolvedTheme: ResolvedTheme
)
