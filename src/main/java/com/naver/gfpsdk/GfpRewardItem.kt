package com.naver.gfpsdk

/**
 * The reward of a completed rewarded ad: its type and amount.
 */
data class GfpRewardItem(
    val type: String,
    val amount: Int,
)
