/*
 * Bundles the inputs for rendering one native simple ad: the click handler and clickable views
 * required by NativeAdRenderingOptions, plus the target ad view and its options.
 */
package com.naver.gfpsdk.internal.provider.nativead

import android.view.View
import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.GfpNativeSimpleAdView
import com.naver.gfpsdk.NativeSimpleAdOptions

internal data class NativeSimpleAdRenderingOptions(
    override val clickHandler: ClickHandler,
    override val clickableViews: Map<String, View>,
    val adView: GfpNativeSimpleAdView,
    val nativeSimpleAdOptions: NativeSimpleAdOptions
) : NativeAdRenderingOptions
