/*
 * Draws a NativeSimpleAd into a GfpNativeSimpleAdView and tears it down again. trackView binds the
 * "main_image" asset to a target view and renders with the click handler and options; untrackView
 * clears the view's containers and then unrenders the ad.
 */
package com.naver.gfpsdk.provider

import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.GfpNativeSimpleAdView
import com.naver.gfpsdk.NativeSimpleAdOptions
import com.naver.gfpsdk.internal.provider.nativead.NativeSimpleAd
import com.naver.gfpsdk.internal.provider.nativead.NativeSimpleAdRenderingOptions

internal class NdaNativeSimpleAdTracker(
    nativeSimpleAdOptions: NativeSimpleAdOptions,
    val nativeSimpleAd: NativeSimpleAd,
    val clickHandler: ClickHandler
) : NativeSimpleAdTracker(nativeSimpleAdOptions) {

    override fun trackView(adView: GfpNativeSimpleAdView) {
        // When the options say to use the ad view as the media view, the whole ad view becomes the
        // main image target; otherwise only its media view is used.
        val assetViewBinder = mapOf(
            "main_image" to if (nativeSimpleAdOptions.useAdViewAsMediaView()) {
                adView
            } else {
                adView.mediaView
            }
        )
        nativeSimpleAd.render(
            adView.context, NativeSimpleAdRenderingOptions(
                clickHandler, assetViewBinder, adView, nativeSimpleAdOptions
            )
        )
    }

    /**
     * Child views are cleared before unrender, so rendered content does not linger in the ad view.
     */
    override fun untrackView(adView: GfpNativeSimpleAdView) {
        // Remove all additional views.
        adView.additionalContainer.removeAllViews()

        // Remove all child views of the media view.
        adView.mediaView.removeAllViews()

        nativeSimpleAd.unrender()
    }
}
