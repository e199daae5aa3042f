/*
 * Draws the recent-read tab as a lazy grid with three parts: a sticky filter header, an optional
 * news-banner row across all columns, and one cell per paged recent-read slot. Column count,
 * padding and spacing come from getBySW600dp and switch together at the sw600dp width. The narrow
 * width uses 1 column with 16dp padding, and the wide width uses 2 columns with 24dp. Filter
 * callbacks go straight to LockerFilterHeader, and startViewer is handed to each loaded
 * RecentReadItem. While the first page is still loading and nothing is held, the grid runs on a
 * throwaway state instead of the caller's.
 */
package com.naver.series.feature.locker.recentread.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey

import com.naver.series.common.ui.common.RefreshSignal
import com.naver.series.common.ui.compose.extension.getBySW600dp
import com.naver.series.common.ui.compose.extension.ignoreParentHorizontalPadding
import com.naver.series.common.ui.compose.extension.interceptClick
import com.naver.series.common.ui.compose.theme.localSeriesColor
import com.naver.series.domain.model.locker.LockerFilterState
import com.naver.series.domain.model.locker.LockerTabFilterType
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.feature.locker.common.ContentsDisplayFilter
import com.naver.series.feature.locker.common.LockerFilterHeader
import com.naver.series.feature.locker.recentread.uistate.NewsBannerList
import com.naver.series.feature.locker.recentread.uistate.RecentReadUiState

/**
 * The ColumnScope receiver is required because the grid uses weight(1f) to take the height the
 * parent Column has left.
 */
@Composable
internal fun ColumnScope.RecentReadList(
    lazyGridState: LazyGridState,
    recentReadItems: LazyPagingItems<RecentReadUiState>,
    newsBannerPagerState: PagerState,
    newsBannerList: NewsBannerList?,
    getCurrentTime: () -> Long,
    startViewer: (data: RecentRead.LandingVolumeInfo) -> Unit,
    refreshSignal: RefreshSignal,
    filterState: LockerFilterState,
    resetFilter: () -> Unit,
    updateServiceTypeOrGenre: (LockerFilterState) -> Unit,
    updateContentsDisplay: (ContentsDisplayFilter) -> Unit,
    onClickEdit: () -> Unit
) {
    // True only when no slots exist and the refresh load is running. A finished refresh with zero
    // items gives false, so the caller's grid state is used again.
    val shouldShowListEmpty = recentReadItems.itemCount == 0 && recentReadItems.loadState.refresh is LoadState.Loading
    // A new, unremembered state is used while the first page is still loading
    val newLazyGridState = if (shouldShowListEmpty) {
        // Starts at the first item with zero offset. The caller's lazyGridState is not attached to
        // the empty loading grid and is used again once this condition turns false.
        LazyGridState(0, 0)
    } else {
        lazyGridState
    }

    val scheme = localSeriesColor.current

    // columnCount also sets the banner span and its visible page count, so all three stay in step.
    val columnCount: Int = getBySW600dp(1, 2)
    val horizontalPadding = getBySW600dp(16.dp, 24.dp)
    // The grid's background matches the header's, so content scrolling under the sticky header
    // stays hidden.
    LazyVerticalGrid(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .padding(horizontal = horizontalPadding)
            .background(
                color = scheme.b09
            ),
        columns = GridCells.Fixed(
            columnCount,
        ),
        state = newLazyGridState,
        horizontalArrangement = Arrangement.spacedBy(
            space = getBySW600dp(8.dp, 16.dp)
        ),
    ) {
        // The negative key and content type keep this slot apart from the string keys of the
        // banner and item slots.
        stickyHeader(
            key = -4,
            contentType = -4,
        ) {
            // The count is recentReadItems.itemCount, the number of slots the paging list reports.
            // ignoreParentHorizontalPadding spreads the header background across the grid's
            // padding, and the later padding call puts the content back in line.
            LockerFilterHeader(
                filterState = filterState,
                count = recentReadItems.itemCount,
                tabFilterType = LockerTabFilterType.RECENT_READ,
                resetFilter = resetFilter,
                updateServiceTypeOrGenre = updateServiceTypeOrGenre,
                updateContentsDisplay = updateContentsDisplay,
                onClickEdit = onClickEdit,
                modifier = Modifier
                    .fillMaxWidth()
                    .ignoreParentHorizontalPadding(
                        horizontalPadding = horizontalPadding.value
                    )
                    .interceptClick()
                    .background(scheme.b09)
                    .padding(
                        horizontal = horizontalPadding
                    )
                    .padding(top = 12.dp)
                    .semantics {
                        // A traversal index below the default 0 makes accessibility services visit
                        // the header before its sibling items.
                        traversalIndex = -1f
                    }
            )
        }

        // The banner slot always exists in the grid, but it draws nothing unless the checks below
        // pass.
        item(
            key = "news_banner_list",
            span = { GridItemSpan(columnCount) },
            contentType = -3,
        ) {
            val list = newsBannerList?.let {
                // Banners are hidden when their list is empty or no recent-read slot exists. For
                // example, three banners with zero items show nothing.
                val shouldNotShowBannerList = it.newsBannerList.isEmpty() || recentReadItems.itemCount <= 0
                if (shouldNotShowBannerList) {
                    null
                } else {
                    it
                }
            }
            if (list != null) {
                // The fully qualified name picks this package's composable over the NewsBannerList
                // UI-state type imported from uistate. Passing visiblePageCount = columnCount
                // shows one page on narrow screens and two on wide ones.
                com.naver.series.feature.locker.recentread.component.NewsBannerList(
                    newsBannerPagerState,
                    newsBannerList = list,
                    horizontalPadding = horizontalPadding,
                    visiblePageCount = columnCount,
                    refreshSignal = refreshSignal,
                )
            }
        }

        // Lazy grid keys must be unique, so every loaded entry needs a distinct contentsNo.
        items(
            key = recentReadItems.itemKey { "recent_read_${it.contentsNo}" },
            contentType = { index ->
                when (recentReadItems[index]) {
                    // Unloaded slots (-1) and loaded ones (-2) get separate content types, so a
                    // placeholder composition is never reused for a real item.
                    null -> -1
                    else -> -2
                }
            },
            count = recentReadItems.itemCount,
        ) { index ->
            val item = recentReadItems[index]
            // This bottom padding is the only vertical gap between rows, because the grid sets no
            // vertical arrangement.
            Column(
                modifier = Modifier.padding(
                    bottom = 8.dp,
                ),
            ) {
                if (item != null) {
                    RecentReadItem(item, getCurrentTime, startViewer)
                } else {
                    // A null slot means the page holding that index has not loaded yet.
                    RecentReadItemPlaceholder()
                }
            }
        }
    }
}
