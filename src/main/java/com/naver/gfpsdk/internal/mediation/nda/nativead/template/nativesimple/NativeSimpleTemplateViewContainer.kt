/*
 * Holds an inflated native ad view and its template view, and drives how they render. render first
 * binds the resolved ad's assets to the template view in light or dark mode, as the theme
 * resolves. It then renders the normal native ad against the ad view and its clickable views.
 * unrender passes the call on to the ad.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple

import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.NdaUtils
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeNormalAd
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeNormalAdRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd.Companion.toNativeAssetProvider
import com.naver.gfpsdk.isDarkTheme
import com.naver.gfpsdk.mediation.NativeSimpleTemplateView

internal class NativeSimpleTemplateViewContainer(
    val nativeAdView: GfpNativeAdView,
    private val nativeAdOptions: GfpNativeAdOptions,
    private val nativeNormalAd: NativeNormalAd,
    private val nativeSimpleTemplateView: NativeSimpleTemplateView,
) {
    fun render(
        resolvedAd: ResolvedAd,
        clickHandler: ClickHandler,
    ) {
        // The theme from the options is resolved first, then checked against the ad view's context
        // to decide dark mode.
        val theme = NdaUtils.getTheme(nativeAdOptions).resolvedTheme
        nativeSimpleTemplateView.bind(
            nativeAdView = nativeAdView,
            nativeAssetProvider = resolvedAd.toNativeAssetProvider(),
            isDarkMode = theme.isDarkTheme(nativeAdView.context),
        )

        // The ad call id comes from the ad itself, and the click handler is passed through
        // unchanged from the renderer.
        val options =
            NativeNormalAdRenderingOptions(
                clickHandler = clickHandler,
                clickableViews = nativeAdView.clickableViews,
                adView = nativeAdView,
                nativeAdOptions = nativeAdOptions,
                adCallId = nativeNormalAd.adCallId,
            )
        nativeNormalAd.render(nativeAdView.context, options)
    }

    fun unrender() {
        nativeNormalAd.unrender()
    }
}
