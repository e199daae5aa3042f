package com.naver.gfpsdk.internal.mediation.nda.nativead

import android.view.View
import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeAdView

/**
 * Contains rendering options of a native normal ad.
 * @property clickHandler [ClickHandler]
 * @property clickableViews A map of clickable views
 * @property adView [GfpNativeAdView]
 * @property nativeAdOptions [GfpNativeAdOptions]
 * @property renderAdChoicesSingleIcon Whether to render the single icon for ad choice
 * @property friendlyObstructionViews Set of obstruction views
 */
data class NativeNormalAdRenderingOptions(
    override val clickHandler: ClickHandler,
    override val clickableViews: Map<String, View?>,
    val adView: GfpNativeAdView,
    val nativeAdOptions: GfpNativeAdOptions,
    val renderAdChoicesSingleIcon: Boolean = true,
    override val friendlyObstructionViews: Set<View>? = null,
    val adCallId: String? = null
) : NativeAdRenderingOptions
