/*
 * Renders the locker content list in Compose from the fragment's view models and feeds user
 * actions back to them. UI and scroll state are collected from the view model, paging items are
 * collected alongside them, and one shared grid state links scroll resets, focus clearing, scroll
 * reporting and the back-to-top handler. Effects react to state changes: filter changes start a
 * sync, a finished sync refreshes paging and jumps to the top, and each resume registers the
 * top-scroll handler and logs the page. The body then picks one screen: out of sync, loading, edit
 * or the synced list.
 */
package com.naver.series.feature.locker.rental

import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.naver.series.common.ui.compose.component.SeriesLoadingScreen
import com.naver.series.common.ui.compose.logger.LocalClientLogger
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.domain.model.locker.ContentsDisplayFilterType
import com.naver.series.feature.locker.rental.screen.RightContentsEditScreen
import com.naver.series.feature.locker.rental.screen.RightContentsOutOfSyncScreen
import com.naver.series.feature.locker.rental.screen.RightContentsSyncedScreen
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@Composable
internal fun RightContentFragmentContent(fragment: RightContentFragment) {
    val owner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    val logger = LocalClientLogger.current
    val baseListUiState by fragment.viewModel.uiState.collectAsStateWithLifecycle()
    val pagingData = fragment.viewModel.getPagingData().collectAsLazyPagingItems()
    // Saved with rememberSaveable, so an open edit screen survives configuration changes and state
    // restoration.
    var isEditDialogShown by rememberSaveable { mutableStateOf(false) }
    val scrollUiState by fragment.viewModel.getScrollState().collectAsStateWithLifecycle()
    val gridState = rememberLazyGridState()
    // snapshotFlow emits the current value first, so a search bar offset of 0f at start also jumps
    // the grid to item 0, as does every later change back to 0f.
    LaunchedEffect(Unit) {
        snapshotFlow { scrollUiState.searchbarOffsetHeightPx }
            .filter { it == 0f }
            .collect { gridState.scrollToItem(0) }
    }
    // drop(1) skips the filter state present when the effect starts, so only later filter changes
    // call sync.
    LaunchedEffect(Unit) {
        snapshotFlow { baseListUiState.lockerFilterState }
            .drop(1)
            .collect { fragment.viewModel.sync() }
    }
    // The grid's position goes to the view model, whose paging starts from the first position reported.
    LaunchedEffect(Unit) {
        snapshotFlow { gridState.firstVisibleItemIndex to gridState.firstVisibleItemScrollOffset }
            .collect { (index, offset) -> fragment.viewModel.updateScroll(index = index, scrollOffset = offset) }
    }
    // snapshotFlow emits only on changes and the filter keeps true values, so focus is cleared
    // once each time a scroll begins.
    LaunchedEffect(Unit) {
        snapshotFlow { gridState.isScrollInProgress }
            .filter { it }
            .collect { fragment.view?.clearFocus() }
    }
    // The starting sync state and every Loading state are skipped, so a sequence Loading then done
    // triggers exactly one paging refresh and scroll to the top.
    LaunchedEffect(Unit) {
        snapshotFlow { baseListUiState.syncState }
            .drop(1)
            .filter { it !is SyncUiState.Loading }
            .collect {
                pagingData.refresh()
                gridState.scrollToItem(0)
            }
    }
    // The resume effect is added only once lastSyncAt is non-null; the inner check also needs a
    // positive time, so lastSyncAt = 0 adds the effect but never syncs.
    if (baseListUiState.lastSyncAt != null) {
        LifecycleResumeEffect(Unit) {
            // Syncs again on resume once a previous sync time is known.
            if ((baseListUiState.lastSyncAt ?: 0L) > 0L) {
                fragment.viewModel.sync()
            }
            onPauseOrDispose { }
        }
    }
    LifecycleResumeEffect(Unit) {
        NdsEventLogger.site("libraryBuy")
        // Registered tied to the owner's lifecycle on each resume; the handler returns false when
        // the grid is already at item 0, offset 0, and otherwise animates to the top and returns
        // true.
        fragment.stackPriorityHandlerManager
            .registerHandler("GNB_CLICK", owner.lifecycle) {
                if (gridState.firstVisibleItemIndex == 0 && gridState.firstVisibleItemScrollOffset == 0) {
                    false
                } else {
                    scope.launch {
                        gridState.animateScrollToItem(0)
                    }
                    true
                }
            }
        onPauseOrDispose { }
    }
    // Keyed on isEditDialogShown, so visibility is set to false while editing and back to true
    // when editing ends, and is applied again on every resume.
    LifecycleResumeEffect(isEditDialogShown) {
        fragment.visibilityViewModel.setVisible(!isEditDialogShown)
        onPauseOrDispose { }
    }
    // Logs a tab view on every resume and each edit toggle, named LIBRARY_EDIT while editing and
    // LIBRARY otherwise.
    LifecycleResumeEffect(isEditDialogShown) {
        logger.onPageTabView(
            if (isEditDialogShown) "LIBRARY_EDIT" else "LIBRARY",
            "BUY",
            null,
        )
        onPauseOrDispose { }
    }
    when {
        // Branch order matters: the out-of-sync and loading screens win over an open edit screen,
        // whose saved flag only takes effect once neither applies.
        baseListUiState.isInitialIdle ->
            RightContentsOutOfSyncScreen {
                // The only sync call passing true; the others use the default argument.
                fragment.viewModel.sync(true)
            }

        baseListUiState.isLoading ->
            SeriesLoadingScreen()

        isEditDialogShown ->
            RightContentsEditScreen(
                gridState,
                { isEditDialogShown = false },
                pagingData,
                {
                    // Each edit action passes the selection as a list to the view model and then
                    // closes the edit screen.
                    fragment.viewModel.updateHideState(
                        items = it.toList(),
                        hide = true,
                    )
                    isEditDialogShown = false
                },
                {
                    fragment.viewModel.updateHideState(
                        items = it.toList(),
                        hide = false,
                    )
                    isEditDialogShown = false
                },
                { contentsNoList ->
                    fragment.viewModel.remove(contentsNoList.toList())
                    isEditDialogShown = false
                },
                baseListUiState.isAdultCert,
                baseListUiState.lockerFilterState.contentsDisplayFilter.contains(ContentsDisplayFilterType.HIDDEN),
                baseListUiState.allContentsNo.map { it as Int }.toSet(),
            )

        else ->
            RightContentsSyncedScreen(
                { isEditDialogShown = true },
                pagingData,
                baseListUiState.sortType,
                fragment.lockerFilterViewModel,
                fragment.viewModel,
                gridState,
                fragment::onClickEbookContents,
                { searchText ->
                    fragment.viewModel.updateSearchText(searchText)
                },
                {
                    // The callback is not a suspend function, so the scroll to the first item runs
                    // in the composition's coroutine scope after trimming.
                    fragment.viewModel.trimSearchText()
                    scope.launch {
                        gridState.scrollToItem(0)
                    }
                },
                baseListUiState.searchText,
                baseListUiState.query,
                baseListUiState.isAdultCert,
                baseListUiState.contentsCount,
                scrollUiState.searchbarOffsetHeightPx,
                { fraction ->
                    fragment.viewModel.updateScroll(searchbarOffsetHeightPx = fraction)
                },
                baseListUiState.syncState is SyncUiState.Loading,
                { fragment.viewModel.sync() },
            )
    }
}
