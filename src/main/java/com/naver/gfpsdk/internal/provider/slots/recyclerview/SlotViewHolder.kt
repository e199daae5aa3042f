/*
 * Binds one slot ad into a recycled GfpNativeAdView. It resolves a NativeNormalAd from the item,
 * makes the renderer callback its event and error listener, binds the template view to collect the
 * clickable asset views, and then renders the ad with those views. Any failure on that path is
 * reported to the same callback as a native rendering error instead of being thrown.
 */
package com.naver.gfpsdk.internal.provider.slots.recyclerview

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.ErrorCode
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.NativeAdOptions
import com.naver.gfpsdk.ThemeResolver
import com.naver.gfpsdk.internal.provider.AdRenderer
import com.naver.gfpsdk.internal.provider.NdaUtils
import com.naver.gfpsdk.internal.provider.nativead.NativeNormalAd
import com.naver.gfpsdk.internal.provider.nativead.NativeNormalAdRenderingOptions
import com.naver.gfpsdk.internal.provider.nativead.template.slot.SlotNativeTemplateView
import com.naver.gfpsdk.internal.provider.raw.ResolvedAdForTemplate

import resources.IdRes

internal class SlotViewHolder(
    itemView: View,
    private val nativeAdOptions: NativeAdOptions,
    private val callback: AdRenderer.Callback,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The cast throws when the holder is built on any other view, so the template must inflate a
     * GfpNativeAdView as the item's root.
     */
    private val nativeAdView = itemView as GfpNativeAdView
    private val slotNativeTemplateView: SlotNativeTemplateView<out SlotNativeTemplateView.AspectRatioCase> =
        itemView.findViewById(IdRes.assets_container)
    private var nativeAd: NativeNormalAd? = null

    fun bind(
        forceBaseHeight: Float?,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        clickHandler: ClickHandler,
    ) {
        try {
            // The resolved ad is stored before the later steps run, so it is kept even when
            // binding or rendering then fails.
            val nativeAd = NativeNormalAd.resolve(resolvedAdForTemplate, nativeAdOptions).also {
                this.nativeAd = it
            }
            nativeAd.adEventListener = callback
            nativeAd.adErrorListener = callback
            // The theme from the options is resolved against the item's context to decide whether
            // the dark assets are bound.
            val isDarkTheme = ThemeResolver.isDarkTheme(
                NdaUtils.getTheme(nativeAdOptions).resolvedTheme,
                itemView.context,
            )
            val assetViewMap = slotNativeTemplateView.bindAndGetClickableViews(
                nativeAdView = nativeAdView,
                resolvedAdForTemplate = resolvedAdForTemplate,
                isDarkTheme = isDarkTheme,
                slotPosition = itemId.toInt(),
                forceBaseHeight = forceBaseHeight,
            )
            nativeAd.render(
                itemView.context,
                NativeNormalAdRenderingOptions(
                    clickHandler = clickHandler,
                    clickableViews = assetViewMap,
                    nativeAdView = nativeAdView,
                    nativeAdOptions = nativeAdOptions,
                ),
            )
        } catch (tr: Throwable) {
            // Catching Throwable keeps one bad item from breaking the whole list, and the reported
            // error carries the template's visualKey.
            callback.onAdError(
                GfpError.create(
                    ErrorCode.NATIVE_RENDERING_ERROR,
                    "GFP_FAILED_TO_BIND_SLOT_VIEW",
                    "Failed to bind SlotViewHolder. visualKey: ${resolvedAdForTemplate.slotNativeTemplate.visualKey}"
                )
            )
        }
    }
}
