package com.naver.series.reward.history.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import com.naver.series.common.ui.compose.component.table.SeriesTableListGuideSection
import com.naver.series.resource.R
import kotlinx.collections.immutable.toImmutableList

// Guide section shown below the reward piece history list.
internal val rewardPieceHistoryInfoItem: @Composable LazyItemScope.() -> Unit = {
    SeriesTableListGuideSection(
        stringResource(R.string.reward_piece_history_info_title),
        stringArrayResource(R.array.reward_piece_history_info_messages)
            .toImmutableList(),
    )
}
