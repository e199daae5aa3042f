/*
 * Pairs rewarded ad options with a click handler that defaults to null.
 */
package com.naver.gfpsdk.internal.provider

import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.RewardedAdOptions

internal data class RewardedAdMutableParam(
    val rewardedAdOptions: RewardedAdOptions,
    val clickHandler: ClickHandler? = null
)
