/*
 * Wraps the reward history content in a Scaffold with a toolbar. The selected filter, UI state and
 * both callbacks pass unchanged to RewardCookieHistoryScreen. Closing is routed through onClose
 * from two places: the system back gesture and the toolbar's navigation action. Window insets are
 * split between this level and the inner screen.
 */
package com.naver.series.reward.history.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.naver.series.common.ui.compose.component.toolbar.SeriesToolbar
import com.naver.series.common.ui.compose.component.toolbar.SeriesToolbarProperties
import com.naver.series.common.ui.compose.component.toolbar.ToolbarNavigationProperties
import com.naver.series.common.ui.compose.component.toolbar.ToolbarTitleProperties
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.resource.R
import com.naver.series.reward.history.RewardPieceHistoryFilterType
import com.naver.series.reward.history.RewardPieceHistoryUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RewardCookieHistoryRouteScreen(
    modifier: Modifier = Modifier,
    selectedFilterType: RewardPieceHistoryFilterType,
    rewardUiState: RewardPieceHistoryUiState,
    onSelectFilter: (RewardPieceHistoryFilterType) -> Unit,
    onClickMore: () -> Unit,
    onClose: () -> Unit,
) {
    // While this composable is in composition, BackHandler takes the system back event and calls
    // onClose. Back then behaves the same as the toolbar's navigation button.
    BackHandler(onBack = onClose)
    val backgroundColor = LocalSeriesColor.current.b09
    Scaffold(
        modifier = modifier.windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)),
        topBar = {
            SeriesToolbar(
                properties = SeriesToolbarProperties(
                    title = ToolbarTitleProperties(stringResource(id = R.string.reward_piece_history_title)),
                    navigation = ToolbarNavigationProperties(
                        onClick = onClose
                    )
                )
            )
        },
        containerColor = backgroundColor,
    ) { paddingValues ->
        RewardCookieHistoryScreen(
            selectedFilterType = selectedFilterType,
            uiState = rewardUiState,
            onSelectFilter = onSelectFilter,
            onClickMore = onClickMore,
            contentPadding = paddingValues
        )
    }
}
