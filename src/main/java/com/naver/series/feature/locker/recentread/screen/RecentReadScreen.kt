/*
 * Renders the recent-read tab of the locker as a pull-to-refresh container that shows a paged
 * list, a filtered-empty screen or a plain empty screen. A saveable screen mode picks which one is
 * shown. That mode is recomputed after the paging refresh settles, from the item count and whether
 * a filter is active. Separate effects scroll the grid to the top on view model events, track an
 * approximate scroll distance for the top scroller, and refresh the paging items when recent reads
 * change, holding the refresh back while a refresh load is running. Another effect hides the pull
 * indicator once a refresh signal arrives and loading settles, and a loading screen follows the
 * box while an empty list is loading outside a pull.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.naver.series.feature.locker.recentread.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.naver.series.common.ui.common.RefreshSignal
import com.naver.series.common.ui.compose.component.SeriesLoadingScreen
import com.naver.series.common.ui.compose.component.TopScroller
import com.naver.series.common.ui.compose.extension.toLocalDensityPx
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.viewer.starter.ViewerStarterViewModel
import com.naver.series.domain.model.locker.LockerFilterState
import com.naver.series.domain.model.locker.LockerTabFilterType
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.extension.android.ui.awaitRefresh
import com.naver.series.extension.android.ui.isLoading
import com.naver.series.feature.locker.R
import com.naver.series.feature.locker.common.LockerFilterViewModel
import com.naver.series.feature.locker.common.screen.LockerEmptyScreen
import com.naver.series.feature.locker.common.screen.LockerFilterEmptyScreen
import com.naver.series.feature.locker.recentread.RecentReadViewModel
import com.naver.series.feature.locker.recentread.component.RecentReadList
import com.naver.series.feature.locker.recentread.component.ItemHeight
import com.naver.series.feature.locker.recentread.uistate.RecentReadUiState
import com.naver.series.feature.locker.recentread.uistate.NewsBannerList
import com.naver.series.feature.locker.recentread.uistate.RecentReadScreenMode
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * The caller owns the grid state, paging items and pager state, so scroll position and loaded
 * pages outlive recompositions of this function.
 */
@Composable
fun RecentReadScreen(
    lazyGridState: LazyGridState,
    recentReadItems: LazyPagingItems<RecentReadUiState>,
    newsBannerList: NewsBannerList?,
    newsBannerPagerState: PagerState,
    filterState: LockerFilterState,
    getCurrentTime: () -> Long,
    setEditMode: () -> Unit,
    recentReadViewModel: RecentReadViewModel,
    viewerStarterViewModel: ViewerStarterViewModel,
    lockerFilterViewModel: LockerFilterViewModel,
) {
    val colors = LocalSeriesColor.current
    // The mode starts as LIST and is kept across configuration changes through
    // RecentReadScreenMode.Saver, so it shows the last decided mode until the effect below
    // recomputes it.
    val rememberScreenMode = rememberSaveable(saver = RecentReadScreenMode.Saver) { mutableStateOf(RecentReadScreenMode.LIST) }
    val itemCount = recentReadItems.itemCount

    // Restarts whenever the filter or item count changes, and picks the mode only after
    // awaitRefresh returns. For example, zero items with an active filter gives FILTER_EMPTY, zero
    // items without one gives EMPTY, and any positive count gives LIST.
    LaunchedEffect(key1 = filterState, key2 = itemCount) {
        recentReadItems.awaitRefresh()
        // The item count is read again here rather than using the captured itemCount, because it
        // can change while the refresh is awaited.
        rememberScreenMode.value = if (recentReadItems.itemCount > 0) RecentReadScreenMode.LIST else filterState.hasActiveFilter.let { isFiltered ->
            if (isFiltered) RecentReadScreenMode.FILTER_EMPTY else RecentReadScreenMode.EMPTY
        }
    }

    // Keyed on Unit, so the collector lives as long as the screen; each event jumps to index 0
    // without animation.
    LaunchedEffect(Unit) {
        recentReadViewModel.scrollToTopEvents.collect {
            lazyGridState.scrollToItem(0)
        }
    }

    // ItemHeight converted to whole pixels, used as the height of every index when estimating
    // scroll distance.
    val itemHeightPx = toLocalDensityPx(ItemHeight).roundToInt()
    val firstItemOffset = remember {
        mutableIntStateOf(0)
    }

    // Estimates scrolled pixels as the first visible index times the item height plus the offset
    // into that item. For example, index 3 with 200 px items and a 50 px offset gives 650. The
    // result feeds TopScroller.
    LaunchedEffect(key1 = lazyGridState) {
        snapshotFlow {
            lazyGridState.firstVisibleItemIndex * itemHeightPx + lazyGridState.firstVisibleItemScrollOffset
        }.collectLatest {
            firstItemOffset.intValue = it
        }
    }

    val pullToRefreshState = rememberPullToRefreshState()
    val isRefreshing = remember {
        mutableStateOf(false)
    }
    // Starts at RefreshSignal(0) so the refresh-signal effect has a key before the view model
    // emits anything.
    val refreshSignal by recentReadViewModel.refreshSignals.collectAsState(initial = RefreshSignal(0))

    LaunchedEffect(Unit) {
        // Refreshes the list when recent reads change, deferring it while a refresh load is still running
        var deferredUpdateRecentRead = false

        launch {
            recentReadViewModel.recentReadUpdated.collect {
                // Refreshing only when the refresh state is NotLoading avoids starting a refresh
                // on top of a running one; otherwise the update is remembered for later.
                if (recentReadItems.loadState.refresh is LoadState.NotLoading) {
                    recentReadItems.refresh()
                } else {
                    deferredUpdateRecentRead = true
                }
            }
        }

        launch {
            // Emits the refresh load state whenever it changes and keeps only NotLoading values.
            // The flag is cleared before refresh is called, so one held-back update causes one
            // refresh.
            snapshotFlow {
                recentReadItems.loadState.refresh
            }.filter {
                it is LoadState.NotLoading
            }.collect {
                if (deferredUpdateRecentRead) {
                    deferredUpdateRecentRead = false
                    recentReadItems.refresh()
                }
            }
        }
    }

    // Runs for each new refresh signal. Only when a pull started the refresh does it wait for
    // loading to settle and then hide the indicator; a signal without a pull leaves isRefreshing
    // unchanged.
    LaunchedEffect(refreshSignal) {
        if (isRefreshing.value) {
            recentReadItems.awaitRefresh()
            isRefreshing.value = false
        }
    }

    // A pull sets isRefreshing and calls syncRecentRead with true. The indicator stays visible
    // until the refresh-signal effect clears the flag.
    PullToRefreshBox(
        isRefreshing = isRefreshing.value,
        onRefresh = {
            isRefreshing.value = true
            recentReadViewModel.syncRecentRead(true)
        },
        state = pullToRefreshState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = pullToRefreshState,
                isRefreshing = isRefreshing.value,
                modifier = Modifier.align(Alignment.TopCenter),
                containerColor = colors.p02,
                color = colors.p01,
            )
        },
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Content follows only the saved mode. The list therefore stays on screen until
                // the mode effect has waited for the refresh and recomputed the mode, even if the
                // item count briefly drops.
                when (rememberScreenMode.value) {
                    RecentReadScreenMode.LIST -> {
                        RecentReadList(
                            lazyGridState = lazyGridState,
                            recentReadItems = recentReadItems,
                            newsBannerPagerState = newsBannerPagerState,
                            newsBannerList = newsBannerList,
                            getCurrentTime = getCurrentTime,
                            startViewer = viewerStarterViewModel::startViewerFromLanding,
                            refreshSignal = refreshSignal,
                            filterState = filterState,
                            resetFilter = lockerFilterViewModel::reset,
                            updateServiceTypeOrGenre = lockerFilterViewModel::updateLockerFilter,
                            updateContentsDisplay = lockerFilterViewModel::updateDisplayFilter,
                            onClickEdit = setEditMode,
                        )
                    }
                    RecentReadScreenMode.FILTER_EMPTY -> {
                        LockerFilterEmptyScreen(
                            lockerTabFilterType = LockerTabFilterType.RECENT_READ,
                            filterState = filterState,
                            tabIndex = recentReadItems.itemCount,
                            resetFilter = lockerFilterViewModel::reset,
                            updateServiceTypeOrGenre = lockerFilterViewModel::updateLockerFilter,
                            updateContentsDisplay = lockerFilterViewModel::updateDisplayFilter,
                            onClickEdit = setEditMode,
                        )
                    }
                    RecentReadScreenMode.EMPTY -> {
                        LockerEmptyScreen(
                            lockerTabFilterType = LockerTabFilterType.RECENT_READ,
                            filterState = filterState,
                            tabIndex = recentReadItems.itemCount,
                            resetFilter = lockerFilterViewModel::reset,
                            updateServiceTypeOrGenre = lockerFilterViewModel::updateLockerFilter,
                            updateContentsDisplay = lockerFilterViewModel::updateDisplayFilter,
                            onClickEdit = setEditMode,
                            text = stringResource(R.string.locker_recent_read_empty_message),
                        )
                    }
                }
            }

            TopScroller(recentReadViewModel::scrollToTop, firstItemOffset.intValue)
        },
    )

    // The loading screen appears only when no pull is in progress, paging reports loading, and no
    // items are loaded. This keeps it from showing alongside the pull indicator or over an
    // existing list.
    val isLoading = recentReadItems.isLoading
    if (!isRefreshing.value && isLoading && recentReadItems.itemCount <= 0) {
        SeriesLoadingScreen()
    }
}
