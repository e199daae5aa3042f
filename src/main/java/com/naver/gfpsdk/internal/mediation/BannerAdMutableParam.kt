/*
 * Bundles banner ad options with an optional click handler and interest listener, both null by
 * default.
 */
package com.naver.gfpsdk.internal.mediation

import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.GfpBannerAdOptions
import com.naver.gfpsdk.UserShowInterestListener

data class BannerAdMutableParam(
    val bannerAdOptions: GfpBannerAdOptions,
    val clickHandler: ClickHandler? = null,
    val userShowInterestListener: UserShowInterestListener? = null,
)
