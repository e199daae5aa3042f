/*
 * Shows paged recent-read entries as an editable, selectable vertical grid. The column count and
 * end padding come from getBySW600dp. Each loaded entry becomes a RecentReadEditItem whose
 * selected flag is worked out from the mode and item set of SelectedContents. A slot that has not
 * loaded yet shows a placeholder instead. A tap only passes the entry's contentsNo to selectItem,
 * so the caller owns the selection and must pass the updated SelectedContents back in before the
 * highlight changes.
 */
package com.naver.series.feature.locker.recentread.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey

import com.naver.series.common.ui.compose.extension.getBySW600dp
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.locker.SelectMode
import com.naver.series.domain.model.locker.SelectedContents
import com.naver.series.feature.locker.recentread.uistate.RecentReadUiState

/**
 * The body runs inside with(LocalSeriesColor.current), which puts the theme colours such as b09 in
 * scope without a qualifier.
 */
@Composable
internal fun RecentReadEditList(
    modifier: Modifier = Modifier,
    lazyGridState: LazyGridState,
    recentReadItems: LazyPagingItems<RecentReadUiState>,
    getCurrentTime: () -> Long,
    selectedContents: SelectedContents,
    selectItem: (contentsNo: Int) -> Unit,
) = with(LocalSeriesColor.current) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(
            getBySW600dp(1, 2)
        ),
        modifier = modifier
            .fillMaxSize()
            .background(b09),
        // While the list is empty and paging is not idle, a throwaway state leaves the caller's scroll position alone
        state = if (recentReadItems.itemCount == 0 && !recentReadItems.loadState.isIdle) {
            // This state is not remembered, so every recomposition in this loading case builds a
            // fresh state at item 0, offset 0.
            LazyGridState(0, 0)
        } else {
            lazyGridState
        },
        contentPadding = PaddingValues(
            top = 16.dp,
            end = getBySW600dp(16.dp, 24.dp),
            bottom = 30.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Loaded entries are keyed by contentsNo, so each contentsNo must appear only once in the
        // list, because the lazy grid rejects duplicate keys. A contentType of -2 for loaded rows
        // and -1 for placeholders keeps the two layouts from reusing each other's composition.
        items(
            count = recentReadItems.itemCount,
            key = recentReadItems.itemKey {
                it.contentsNo
            },
            contentType = {
                val item = recentReadItems[it]
                if (item != null) -2 else -1
            }
        ) {
            // Indexing LazyPagingItems with get marks the index as accessed, which can trigger
            // loading of further pages.
            val recentReadUiState = recentReadItems[it]
            if (recentReadUiState != null) {
                RecentReadEditItem(
                    recentRead = recentReadUiState,
                    getCurrentTime = getCurrentTime,
                    selected = when (selectedContents.mode) {
                        // In INCLUDE mode the set lists the chosen entries. In EXCLUDE mode it
                        // lists the unchosen ones. For example, with EXCLUDE and items {7}, entry
                        // 7 shows unselected and entry 8 shows selected, and an empty set selects
                        // everything.
                        SelectMode.INCLUDE -> {
                            selectedContents.items.contains(recentReadUiState.contentsNo)
                        }
                        SelectMode.EXCLUDE -> {
                            !selectedContents.items.contains(recentReadUiState.contentsNo)
                        }
                    },
                    selectItem = {
                        selectItem(recentReadUiState.contentsNo)
                    }
                )
            } else {
                // The placeholder is 52.dp tall so unloaded rows still take up space while paging
                // fills them in.
                RecentReadItemPlaceholder(52.dp)
            }
        }
    }
}
