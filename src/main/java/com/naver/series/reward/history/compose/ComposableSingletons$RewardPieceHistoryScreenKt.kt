package com.naver.series.reward.history.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Shared item contents of the reward piece history list.
object `ComposableSingletons$RewardPieceHistoryScreenKt` {

    /**
     * Both lambdas are built once with this object and shared by every caller.
     */
    val infoLambda: @Composable LazyItemScope.() -> Unit = rewardPieceHistoryInfoItem

    val headerLambda: @Composable LazyItemScope.() -> Unit = rewardPieceHistoryHeaderItem
}
