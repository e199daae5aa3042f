package com.naver.gfpsdk.provider

import com.naver.gfpsdk.GfpNativeSimpleAdView
import com.naver.gfpsdk.NativeSimpleAdOptions

/**
 * Abstract base implementation of tracker for native simple media.
 *
 */
abstract class NativeSimpleAdTracker(
    protected val nativeSimpleAdOptions: NativeSimpleAdOptions
) {

    /**
     * Register assets to display.
     *
     * @param adView  GfpNativeSimpleAdView to track.
     */
    abstract fun trackView(adView: GfpNativeSimpleAdView)

    /**
     * Unregister assets from this view.
     *
     * @param adView  The adView.
     */
    abstract fun untrackView(adView: GfpNativeSimpleAdView)
}
