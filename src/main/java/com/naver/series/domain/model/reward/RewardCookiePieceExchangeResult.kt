package com.naver.series.domain.model.reward

import kotlinx.collections.immutable.ImmutableList

/**
 * Only guideText is nullable; title and description are always present but may be empty.
 */
data class RewardCookiePieceExchangeResult(
    val title: ImmutableList<RewardTitle>,
    val description: ImmutableList<CookiePieceExchangeDescription>,
    val guideText: ImmutableList<RewardTitle>?,
    val refreshDelay: Long,
)
