/*
 * Carries what rendering a native simple ad needs: the click handler and clickable views required
 * by NativeAdRenderingOptions, the target GfpNativeSimpleAdView with its options, and optional
 * obstruction views and local extras, which default to null and an empty map.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead

import android.view.View
import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.GfpNativeSimpleAdView

internal data class NativeSimpleAdRenderingOptions(
    override val clickHandler: ClickHandler,
    override val clickableViews: Map<String, View>,
    val adView: GfpNativeSimpleAdView,
    val nativeSimpleAdOptions: GfpNativeSimpleAdOptions,
    override val friendlyObstructionViews: Set<View>? = null,
    val localExtras: Map<String, Any> = mapOf()
) : NativeAdRenderingOptions
