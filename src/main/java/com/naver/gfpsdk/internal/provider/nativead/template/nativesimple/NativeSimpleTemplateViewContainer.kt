/*
 * Wraps an inflated template root and renders the ad into it. The root must be a GfpNativeAdView
 * with an assets_container child. render binds the resolved ad's assets into the template view,
 * choosing dark or light from the theme in the ad options. It then passes the returned clickable
 * views and the click handler to the ad's own render. unrender delegates to the ad.
 */
package com.naver.gfpsdk.internal.provider.nativead.template.nativesimple

import android.view.View

import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.provider.NdaUtils
import com.naver.gfpsdk.internal.provider.nativead.NativeNormalAd
import com.naver.gfpsdk.internal.provider.nativead.NativeNormalAdRenderingOptions
import com.naver.gfpsdk.internal.provider.raw.ResolvedAd
import com.naver.gfpsdk.NativeAdOptions
import com.naver.gfpsdk.provider.NativeSimpleTemplateView
import com.naver.gfpsdk.ThemeResolver

import res.R

internal class NativeSimpleTemplateViewContainer(
    private val itemView: View,
    private val nativeAdOptions: NativeAdOptions,
    private val nativeNormalAd: NativeNormalAd
) {
    /**
     * The cast throws ClassCastException if the layout root is any other view type.
     */
    internal val nativeAdView: GfpNativeAdView = itemView as GfpNativeAdView

    /**
     * Looked up at construction, so a layout without assets_container fails here rather than at
     * render.
     */
    private val nativeSimpleTemplateView: NativeSimpleTemplateView =
        itemView.findViewById(R.id.assets_container)

    fun render(resolvedAd: ResolvedAd, clickHandler: ClickHandler) {
        val theme = NdaUtils.getTheme(nativeAdOptions)
        val clickableViews = nativeSimpleTemplateView.bindAndGetClickableViews(
            nativeAdView,
            ResolvedAd.toNativeAssetProvider(resolvedAd),
            ThemeResolver.isDarkTheme(theme.resolvedTheme, itemView.context)
        )
        val nativeRenderingOptions = NativeNormalAdRenderingOptions(
            clickHandler,
            clickableViews,
            nativeAdView,
            nativeAdOptions,
            false
        )
        nativeNormalAd.render(itemView.context, nativeRenderingOptions)
    }

    fun unrender() {
        nativeNormalAd.unrender()
    }
}
