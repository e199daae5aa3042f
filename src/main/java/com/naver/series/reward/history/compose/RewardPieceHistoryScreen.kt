/*
 * Renders a reward history screen: a filter row on top, then a body chosen by the UI state, which
 * is a loading spinner, a network error message, an empty notice or a paged list. The list scroll
 * state is created at the screen level and handed down to the list, so a filter change can scroll
 * it back to the top. The list shows a header, the history rows, a "more" button only while
 * further pages exist, and an info item at the end. Tapping "more" only calls onClickMore; the
 * next page arrives through a new uiState from the caller.
 */
package com.naver.series.reward.history.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.SeriesLoading
import com.naver.series.common.ui.compose.component.table.SeriesTableListEmptySection
import com.naver.series.common.ui.compose.component.table.SeriesTableListMoreButton
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.reward.history.RewardPieceHistoryFilterType
import com.naver.series.reward.history.RewardPieceHistoryUiState
import com.naver.series.resource.R

@Composable
fun RewardCookieHistoryScreen(
    selectedFilterType: RewardPieceHistoryFilterType,
    uiState: RewardPieceHistoryUiState,
    onSelectFilter: (RewardPieceHistoryFilterType) -> Unit,
    onClickMore: () -> Unit,
    contentPadding: PaddingValues,
) {
    val color = LocalSeriesColor.current
    // The state is remembered here rather than inside the list, so it is kept while the body
    // switches to Loading or Error and back to Success.
    val listState = rememberLazyListState()
    // Return to the top of the list whenever the selected filter changes.
    LaunchedEffect(selectedFilterType) { listState.animateScrollToItem(index = 0) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = color.b09)
            .padding(paddingValues = contentPadding),
    ) {
        RewardCookieHistoryFilterSection(
            selectedFilter = selectedFilterType,
            onSelectFilter = onSelectFilter,
        )
        when (uiState) {
            // Empty and Loading are compared as single values, while Error and Success are matched
            // by type.
            RewardPieceHistoryUiState.Empty -> RewardCookieHistoryEmpty()
            is RewardPieceHistoryUiState.Error -> RewardCookieHistoryError()
            RewardPieceHistoryUiState.Loading -> RewardCookieHistoryLoading()
            is RewardPieceHistoryUiState.Success -> {
                RewardCookieHistoryList(
                    state = listState,
                    success = uiState,
                    onClickMore = onClickMore,
                )
            }
        }
    }
}

@Composable
private fun ColumnScope.RewardCookieHistoryLoading() {
    // weight(1f) makes the box take the height left under the filter row, so the spinner is
    // centred in that space; this is why these helpers are ColumnScope extensions.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .weight(weight = 1f),
        contentAlignment = Alignment.Center,
    ) {
        SeriesLoading()
    }
}

@Composable
private fun ColumnScope.RewardCookieHistoryError() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .weight(weight = 1f),
        contentAlignment = Alignment.Center,
    ) {
        SeriesText(
            text = stringResource(R.string.network_error_message),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            maxLines = 2,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
private fun ColumnScope.RewardCookieHistoryEmpty() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .weight(weight = 1f),
        contentAlignment = Alignment.Center,
    ) {
        SeriesTableListEmptySection(
            title = stringResource(R.string.reward_piece_history_empty),
        )
    }
}

@Composable
private fun RewardCookieHistoryList(
    state: LazyListState,
    success: RewardPieceHistoryUiState.Success,
    onClickMore: () -> Unit,
) {
    LazyColumn(
        state = state,
        modifier = Modifier.fillMaxSize(),
    ) {
        // The header is a list item, so it scrolls away with the rows instead of staying pinned.
        item { rewardPieceHistoryHeaderItem(this) }
        // Keying rows by id keeps each row's identity when a new page is appended; LazyColumn
        // rejects two items with the same key.
        itemsIndexed(
            items = success.items,
            key = { _, item -> item.id },
        ) { index, item ->
            val isLast = index == success.items.lastIndex && !success.hasNext
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                RewardCookieHistoryListItem(
                    item = item,
                    shouldRounding = isLast,
                )
            }
        }

        // The button disappears once hasNext is false, so no further load can be requested.
        if (success.hasNext) {
            item {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    SeriesTableListMoreButton(onClick = onClickMore)
                }
            }
        }
        // The info item is always placed last, after the rows and any "more" button.
        item { rewardPieceHistoryInfoItem(this) }
    }
}
