/*
 * Holds the click handler, clickable views, target ad view and native ad options used when
 * rendering a normal native ad. Rendering uses a single AdChoices icon by default.
 */
package com.naver.gfpsdk.internal.provider.nativead

import android.view.View
import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.NativeAdOptions

data class NativeNormalAdRenderingOptions(
    override val clickHandler: ClickHandler,
    override val clickableViews: Map<String, View>,
    val adView: GfpNativeAdView,
    val nativeAdOptions: NativeAdOptions,
    val renderAdChoicesSingleIcon: Boolean = true,
) : NativeAdRenderingOptions
