/*
 * Pairs banner ad options with an optional S2SClickHandler, which defaults to null.
 */
package com.naver.gfpsdk.provider

import com.naver.gfpsdk.GfpBannerAdOptions
import com.naver.gfpsdk.S2SClickHandler

data class BannerAdMutableParam(
    val bannerAdOptions: GfpBannerAdOptions,
    val s2SClickHandler: S2SClickHandler? = null
)
