/*
 * Binds a resolved NativeNormalAd to a native ad view. Tracking renders the ad with the adView's
 * context, the stored click handler, the caller's clickable views and the native ad options.
 * Untracking unrenders it. The inner view type is FrameLayout, matching the class's type
 * parameter.
 */
package com.naver.gfpsdk.provider

import android.view.View
import android.widget.FrameLayout
import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.NativeAdOptions
import com.naver.gfpsdk.internal.provider.nativead.NativeNormalAd
import com.naver.gfpsdk.internal.provider.nativead.NativeNormalAdRenderingOptions

class NdaNativeNormalAdTracker(
    nativeAdOptions: NativeAdOptions,
    private val nativeNormalAd: NativeNormalAd,
    private val clickHandler: ClickHandler,
) : NativeNormalAdTracker<FrameLayout>(nativeAdOptions) {

    override fun internalTrackView(
        adView: GfpNativeAdView,
        innerAdView: FrameLayout,
        clickableViews: Map<String, View>
    ) {
        nativeNormalAd.render(
            adView.context,
            NativeNormalAdRenderingOptions(
                clickHandler,
                clickableViews,
                adView,
                nativeAdOptions
            )
        )
    }

    override fun getInnerAdViewClass(): Class<FrameLayout> {
        return FrameLayout::class.java
    }

    /**
     * Untracking only unrenders; the ad object stays usable for a later track.
     */
    override fun internalUntrackView(adView: GfpNativeAdView) {
        nativeNormalAd.unrender()
    }
}
