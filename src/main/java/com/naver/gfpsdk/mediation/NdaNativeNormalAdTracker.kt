/*
 * Renders a native normal ad into a GfpNativeAdView and tracks its visibility, using a plain
 * FrameLayout as the inner view. internalTrackView sets up visibility tracking, renders with the
 * caller's clickable and obstruction views, then starts tracking. internalUntrackView removes the
 * rendering.
 */
package com.naver.gfpsdk.mediation

import android.view.View
import android.widget.FrameLayout

import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeNormalAd
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeNormalAdRenderingOptions

class NdaNativeNormalAdTracker(
    nativeAdOptions: GfpNativeAdOptions,
    private val nativeNormalAd: NativeNormalAd,
    private val clickHandler: ClickHandler
) : NativeNormalAdTracker<FrameLayout>(nativeAdOptions) {

    override val innerAdViewClass: Class<FrameLayout> get() {
        return FrameLayout::class.java
    }

    override fun internalTrackView(
        adView: GfpNativeAdView,
        innerAdView: FrameLayout,
        clickableViews: Map<String, View?>,
        friendlyObstructionViews: Set<View>
    ) {
        // The tracker is prepared before rendering. Tracking starts only after render, with the
        // same obstruction views that were passed into the rendering options.
        nativeNormalAd.setVisibilityTracker()
        nativeNormalAd.render(
            adView.context,
            NativeNormalAdRenderingOptions(
                clickHandler, clickableViews, adView, nativeAdOptions,
                friendlyObstructionViews = friendlyObstructionViews,
                adCallId = nativeNormalAd.adCallId
            )
        )
        nativeNormalAd.startTrackingVisibility(adView, friendlyObstructionViews)
    }

    /**
     * This only calls unrender. It makes no separate call to stop visibility tracking.
     */
    override fun internalUntrackView(adView: GfpNativeAdView) {
        nativeNormalAd.unrender()
    }
}
