/*
 * Bundles banner options with an optional click handler and interest listener, both null when left
 * out.
 */
package com.naver.gfpsdk.internal.provider

import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.BannerAdOptions
import com.naver.gfpsdk.UserShowInterestListener

internal data class BannerAdMutableParam(
    val bannerAdOptions: BannerAdOptions,
    val clickHandler: ClickHandler? = null,
    val userShowInterestListener: UserShowInterestListener? = null,
)
