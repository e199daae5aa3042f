/*
 * Watches the UI state's sort, filter and display types as one snapshot flow. After skipping the
 * first value, it passes each later triple to LoadStateCollector, which resets the progress and
 * the scroll position.
 */
package com.naver.series.feature.locker.rental

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.flow.drop

private class LoadStateObserver(
    private val uiState: State<RightContentsListUiState>,
    private val fragment: RightContentFragment,
    private val items: LazyPagingItems<*>,
    private val state: LazyGridState,
) {
    /**
     * The collection suspends for as long as the calling coroutine runs.
     */
    suspend fun observe() = snapshotFlow { uiState.triple() }
        .drop(1) // only react to changes after the initial value
        .collect(LoadStateCollector(fragment, items, state))

    /**
     * Triple equality means snapshotFlow emits only when at least one of the three fields differs
     * from the last value.
     */
    private fun State<RightContentsListUiState>.triple() =
        Triple(value.sortType, value.filterType, value.displayType)
}
