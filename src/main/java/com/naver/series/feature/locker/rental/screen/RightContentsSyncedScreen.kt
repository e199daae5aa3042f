/*
 * Shows the rental locker's right-contents list under a header that holds search, sort and
 * filters, with pull-to-refresh and separate empty states. A nested scroll connection takes each
 * vertical drag before the list does. It slides the header between fully shown (offset 0) and
 * hidden by 48dp, then reports the new offset to the caller. The header's measured height plus
 * that offset becomes the top padding of whatever content branch is shown, so content starts just
 * below the visible part of the header. The searchBarVisible flag drives the refresh indicator: a
 * pull sets it, and the isLoading effect clears it.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.naver.series.feature.locker.rental.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import com.naver.series.common.ui.compose.component.SeriesCover
import com.naver.series.common.ui.compose.component.SeriesCoverDetail
import com.naver.series.common.ui.compose.component.SeriesLoadingScreen
import com.naver.series.common.ui.compose.extension.interceptClick
import com.naver.series.common.ui.compose.extension.toLocalDensityDp
import com.naver.series.common.ui.compose.extension.toLocalDensityPx
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.data.model.common.ListOptions
import com.naver.series.domain.model.locker.ContentsDisplayFilterType
import com.naver.series.domain.model.locker.RightContents
import com.naver.series.extension.kotlin.trueOrNull
import com.naver.series.feature.locker.common.LockerFilterViewModel
import com.naver.series.feature.locker.rental.RightContentsListViewModel
import com.naver.series.feature.locker.R

@Composable
fun RightContentsSyncedScreen(
    onEditClick: () -> Unit,
    pagingData: LazyPagingItems<RightContents>,
    sortType: ListOptions.SortTypeUiState,
    lockerFilterViewModel: LockerFilterViewModel,
    rightContentsListViewModel: RightContentsListViewModel,
    lazyGridState: LazyGridState = rememberLazyGridState(),
    onClickEbookContents: (RightContents) -> Unit,
    onSearchTextChanged: (String) -> Unit,
    onSearchClick: () -> Unit,
    searchText: String,
    query: String,
    isSynced: Boolean,
    itemCount: Int,
    initialOffsetPx: Float,
    updateSearchbarOffsetHeightPx: (Float) -> Unit,
    isLoading: Boolean,
    onRefresh: () -> Unit
) {
    // Despite its name, this flag is the pull-to-refresh refreshing state: set true in onRefresh,
    // set false once isLoading turns false, and it suppresses the full loading screen at the end.
    var searchBarVisible by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current

    // 검색기를 포함한 Header에 대한 크기 값
    var searchBarSize by remember { mutableStateOf(IntSize.Zero) }

    // Collected with the lifecycle, so filter updates stop while the screen is below started; its
    // value picks the empty-state branch and is handed to the header.
    val contentsFilterState = lockerFilterViewModel.filterState.collectAsStateWithLifecycle()
    val pullToRefreshState = rememberPullToRefreshState()

    // 검색어 header 높이
    val searchHeaderHeightPx = toLocalDensityPx(48.dp)
    // Saveable so the header position survives recreation; it always stays between
    // -searchHeaderHeightPx (header hidden by 48dp) and 0 (fully shown).
    var searchBarOffsetPx by rememberSaveable { mutableFloatStateOf(initialOffsetPx) }
    // Remembered without keys, so the object keeps the searchHeaderHeightPx and
    // updateSearchbarOffsetHeightPx from the first composition, while searchBarOffsetPx is read
    // through its state on every call.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val delta = available.y
                // Example with 48dp = 96px: offset -10 and an upward drag of -100 clamp to -96,
                // consuming -86 and leaving -14 for the grid; a downward drag of +50 from -96
                // gives -46, so the header reappears before the list scrolls back.
                val newOffset = (searchBarOffsetPx + delta).coerceIn(-searchHeaderHeightPx, 0f)
                val consumed = newOffset - searchBarOffsetPx
                searchBarOffsetPx = newOffset
                updateSearchbarOffsetHeightPx(newOffset)
                // Only the y part the header absorbed is reported as consumed, so the grid
                // receives the rest of the delta and all of x.
                return Offset(x = 0f, y = consumed)
            }
        }
    }

    // Clearing focus on resume and again on pause or dispose drops focus from the search field
    // whenever the screen leaves or returns.
    LifecycleResumeEffect(Unit) {
        focusManager.clearFocus()
        onPauseOrDispose {
            focusManager.clearFocus()
        }
    }

    // Only a zero from the caller resets the header to fully shown; any other change to
    // initialOffsetPx leaves the saved offset as it is.
    LaunchedEffect(initialOffsetPx) {
        if (initialOffsetPx == 0f) {
            searchBarOffsetPx = 0f
        }
    }

    // Ends the refresh indicator when loading finishes; on first composition with isLoading false
    // this only writes the value it already holds.
    LaunchedEffect(isLoading) {
        if (isLoading.not()) {
            searchBarVisible = false
        }
    }

    // The indicator spins only while the flag set by this pull is true, not for every load.
    PullToRefreshBox(
        isRefreshing = searchBarVisible,
        onRefresh = {
            searchBarVisible = true
            onRefresh()
        },
        state = pullToRefreshState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = pullToRefreshState,
                isRefreshing = searchBarVisible,
                modifier = Modifier.align(Alignment.TopCenter),
                containerColor = LocalSeriesColor.current.p02,
                color = LocalSeriesColor.current.p01,
            )
        }
    ) {
        // The header below is drawn after this Box, so it sits over the list and moves with the
        // scroll offset.
        Box {
            // 빈화면 표시여부 확인 후, 목록 or empty text 표시
            val commonEmptyPadding = (searchBarSize.height + searchBarOffsetPx).toLocalDensityDp()
            when {
                // A negative padding draws no content at all until the header has a real size.
                commonEmptyPadding < 0.dp -> {}
                // No query, no items and no active filter means the locker itself is empty.
                query.isEmpty() && itemCount == 0 && contentsFilterState.value.hasActiveFilter.not() -> {
                    SeriesCover(
                        modifier = Modifier.nestedScroll(nestedScrollConnection),
                        topPadding = commonEmptyPadding,
                        bottomPadding = commonEmptyPadding,
                        imageRes = R.drawable.img_character_page_empty,
                        text = stringResource(R.string.empty_favorite_message_rights),
                    )
                }
                // Items win over every empty state, including while a query is set.
                itemCount > 0 -> {
                    RightContentsSyncedLazyVerticalGrid(
                        modifier = Modifier.nestedScroll(nestedScrollConnection),
                        focusManager = focusManager,
                        lazyGridState = lazyGridState,
                        pagingData = pagingData,
                        onClickEbookContents = onClickEbookContents,
                        isAdultAllowed = isSynced,
                        query = query,
                        topPadding = commonEmptyPadding
                    )
                }
                // A query that matched nothing gets the search-specific empty screen.
                query.isNotEmpty() -> {
                    RightContentsSearchEmpty(
                        modifier = Modifier.nestedScroll(nestedScrollConnection),
                        topPadding = commonEmptyPadding,
                        bottomPadding = commonEmptyPadding,
                    )
                }
                else -> {
                    // Remaining case: no query, no items, an active filter. The hidden-contents
                    // hint appears only when trueOrNull does not give null for the HIDDEN check on
                    // the display filter.
                    val subDescription =
                        if (contentsFilterState.value.contentsDisplayFilter.contains(ContentsDisplayFilterType.HIDDEN).trueOrNull() == null) {
                            null
                        } else {
                            stringResource(id = R.string.right_contents_hide_description)
                        }
                    SeriesCoverDetail(
                        modifier = Modifier.nestedScroll(nestedScrollConnection),
                        topPadding = commonEmptyPadding,
                        bottomPadding = commonEmptyPadding,
                        onClick = { lockerFilterViewModel.reset() },
                        imageRes = R.drawable.img_character_page_empty,
                        title = stringResource(R.string.empty_in_filter_description),
                        subtitle = subDescription,
                    )
                }
            }
        }
        // header
        RightContentsSyncedHeader(
            modifier = Modifier
                .offset(y = searchBarOffsetPx.toLocalDensityDp())
                .interceptClick(),
            index = itemCount,
            onEditClick = onEditClick,
            onSearchTextChanged = onSearchTextChanged,
            onSearchClick = {
                focusManager.clearFocus()
                onSearchClick()
            },
            onSizedChanged = { searchBarSize = it },
            sortType = sortType,
            onSortTypeChangeClick = { rightContentsListViewModel.saveSortType(it) },
            resetFilter = { lockerFilterViewModel.reset() },
            updateServiceTypeOrGenre = { lockerFilterViewModel.updateLockerFilter(it) },
            updateContentsDisplay = { lockerFilterViewModel.updateDisplayFilter(it) },
            filterState = contentsFilterState.value,
            searchText = searchText,
        )
    }

    // Drawn after the refresh box so it covers everything, but only for loads not started by a
    // pull and only while there is nothing to show.
    if (!searchBarVisible && isLoading && itemCount <= 0) {
        SeriesLoadingScreen()
    }
}
