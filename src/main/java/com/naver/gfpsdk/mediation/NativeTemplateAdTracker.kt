package com.naver.gfpsdk.mediation

import android.view.View
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.GfpNativeSimpleAdView

/**
 * Tracker of a [NativeTemplateApi]. The template api tracks and untracks its ad view itself (it
 * renders a native normal ad inside the simple ad view), so nothing is left for this tracker to do.
 */
internal class NativeTemplateAdTracker(
    nativeSimpleAdOptions: GfpNativeSimpleAdOptions
) : NativeSimpleAdTracker(nativeSimpleAdOptions) {

    override fun trackView(
        adView: GfpNativeSimpleAdView,
        friendlyObstructionViews: Set<View>,
        localExtras: Map<String, Any>
    ) = Unit

    override fun untrackView(adView: GfpNativeSimpleAdView) = Unit
}
