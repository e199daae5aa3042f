/*
 * Defines the header content for a lazy list of reward piece history: a full-width box, inset 16
 * dp on each side, that draws a table header row with two localized labels.
 */
package com.naver.series.reward.history.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.table.SeriesTableListHeaderRow
import com.naver.series.resource.R

// Header row of the reward piece history list.
internal val rewardPieceHistoryHeaderItem: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // Both labels are passed by position, so their order here decides which slot of the header
        // row each one fills.
        SeriesTableListHeaderRow(
            stringResource(R.string.reward_piece_history),
            stringResource(R.string.reward_piece_history_all_count),
        )
    }
}
