/*
 * Pairs an inflated native ad view with the updater that recolors its call-to-action.
 */
package com.naver.series.advertisement.gfp

import com.naver.gfpsdk.GfpNativeAdView

internal class BoundNativeAd(
    val adView: GfpNativeAdView,
    val ctaShowInterestUpdater: CtaShowInterestUpdater,
)
