/*
 * Pairs interstitial ad options with an optional click handler, which is null by default.
 */
package com.naver.gfpsdk.internal.mediation

import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.GfpInterstitialAdOptions

data class InterstitialAdMutableParam(
    val interstitialAdOptions: GfpInterstitialAdOptions,
    val clickHandler: ClickHandler? = null,
)
