/*
 * Holds the caller's settings, most of which MarkupAdRenderer passes into the web view controller.
 * As a data class it compares and copies by all six fields, and friendlyObstructionViews defaults
 * to null.
 */
package com.naver.gfpsdk.internal.mediation.nda.banner

import com.naver.ads.util.ClickHandler
import android.view.View
import com.naver.ads.webview.mraid.MraidPlacementType
import com.naver.gfpsdk.BannerViewLayoutType
import com.naver.gfpsdk.GfpBannerAdOptions
import com.naver.gfpsdk.internal.mediation.nda.AdRenderingOptions

internal data class MarkupAdRenderingOptions(
    override val clickHandler: ClickHandler,
    val mraidPlacementType: MraidPlacementType,
    val useJsTag: Boolean,
    val layoutType: BannerViewLayoutType,
    val bannerAdOptions: GfpBannerAdOptions,
    override val friendlyObstructionViews: Set<View>? = null
) : AdRenderingOptions
