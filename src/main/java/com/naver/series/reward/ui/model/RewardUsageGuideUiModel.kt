package com.naver.series.reward.ui.model

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList

/**
 * The usage guide at the bottom of the reward page: a title and its notices in source order.
 */
@Immutable
data class RewardUsageGuideUiModel(
    val title: String,
    val notices: ImmutableList<Notice>,
) {
    @Immutable
    data class Notice(
        val title: String,
        val items: ImmutableList<String>,
    )
}
