package com.naver.series.reward.ui.model

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList

/**
 * Element types of these lists are left open; guideText may be absent.
 */
@Immutable
data class RewardCookiePieceExchangeResultUiModel(
    val title: ImmutableList<*>,
    val description: ImmutableList<*>,
    val guideText: ImmutableList<*>?
)
