package com.naver.gfpsdk.internal.provider.banner

import com.naver.gfpsdk.HostParam
import com.naver.gfpsdk.LayoutType
import com.naver.gfpsdk.ResolvedTheme

/**
 * Rendering options for [NdaAdWebViewController].
 */
internal data class NdaAdWebViewRenderingOptions(
    val useJsTag: Boolean,
    val layoutType: LayoutType,
    val hostParam: HostParam,
    val resolvedTheme: ResolvedTheme
)
