package com.naver.gfpsdk.internal.provider.banner

import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.BannerAdOptions
import com.naver.gfpsdk.LayoutType
import com.naver.gfpsdk.internal.provider.AdRenderingOptions
import mraid.MraidPlacementType

/**
 * Options for one render call. clickHandler, mraidPlacementType and the markup's size and base URL
 * build the Navigator; the other fields build NdaAdWebViewRenderingOptions.
 */
internal data class MarkupAdRenderingOptions(
    override val clickHandler: ClickHandler,
    val mraidPlacementType: MraidPlacementType,
    val useJsTag: Boolean,
    val layoutType: LayoutType,
    val bannerAdOptions: BannerAdOptions
) : AdRenderingOptions
