/*
 * Contract for a tracker that attaches a simple native ad to a GfpNativeSimpleAdView, given
 * obstruction views and local extras, and later detaches it.
 */
package com.naver.gfpsdk.mediation

import android.view.View
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.GfpNativeSimpleAdView

abstract class NativeSimpleAdTracker(
    protected val nativeSimpleAdOptions: GfpNativeSimpleAdOptions
) {

    abstract fun trackView(
        adView: GfpNativeSimpleAdView,
        friendlyObstructionViews: Set<View>,
        localExtras: Map<String, Any>
    )

    abstract fun untrackView(adView: GfpNativeSimpleAdView)
}
