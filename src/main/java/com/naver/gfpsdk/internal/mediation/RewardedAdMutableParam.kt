package com.naver.gfpsdk.internal.mediation

import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.GfpRewardedAdOptions

/**
 * @suppress
 */
internal data class RewardedAdMutableParam(
    val rewardedAdOptions: GfpRewardedAdOptions,
    val clickHandler: ClickHandler? = null,
)
