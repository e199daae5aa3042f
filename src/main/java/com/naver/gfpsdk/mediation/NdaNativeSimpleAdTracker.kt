/*
 * Connects a NativeSimpleAd to a GfpNativeSimpleAdView. trackView renders the ad into the view
 * with a single clickable entry for "main_image". untrackView removes the rendered child views and
 * unrenders the ad.
 */
package com.naver.gfpsdk.mediation

import android.view.View

import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.GfpNativeSimpleAdView
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeSimpleAd
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeSimpleAdRenderingOptions

internal class NdaNativeSimpleAdTracker(
    nativeSimpleAdOptions: GfpNativeSimpleAdOptions,
    val nativeSimpleAd: NativeSimpleAd,
    val clickHandler: ClickHandler
) : NativeSimpleAdTracker(nativeSimpleAdOptions) {

    override fun trackView(adView: GfpNativeSimpleAdView, friendlyObstructionViews: Set<View>, localExtras: Map<String, Any>) {
        // When placeAdChoicesInAdViewCorner is true, the whole ad view is registered as the
        // "main_image" click target. Otherwise only the media view is.
        val clickableViews = mapOf(
            "main_image" to (if (nativeSimpleAdOptions.placeAdChoicesInAdViewCorner) adView else adView.mediaView)
        )
        nativeSimpleAd.render(
            context = adView.context,
            renderingOptions = NativeSimpleAdRenderingOptions(
                clickHandler,
                clickableViews,
                adView,
                nativeSimpleAdOptions,
                localExtras = localExtras
            )
        )
    }

    override fun untrackView(adView: GfpNativeSimpleAdView) {
        // Child views are cleared from both containers before unrender is called, so a later
        // trackView starts from empty containers.
        adView.additionalContainer.removeAllViews()
        adView.mediaView.removeAllViews()
        nativeSimpleAd.unrender()
    }
}
