/*
 * Resets the rental list after a sort, filter or display change. It first waits for the first
 * NotLoading state read from the paging items, then sets the sync progress to zero through the
 * fragment's view model. Finally it scrolls the grid to the top.
 */
package com.naver.series.feature.locker.rental

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class LoadStateCollector(
    private val fragment: RightContentFragment,
    private val items: LazyPagingItems<*>,
    private val state: LazyGridState,
) : FlowCollector<Triple<*, *, *>> {
    override suspend fun emit(value: Triple<*, *, *>) {
        // Wait until paging is no longer loading before resetting the list position
        NotLoadingFlow(snapshotFlow { items.i().d() }).first()
        fragment.contentsListViewModelOf().showSyncProgress(scrollProgress = 0f)
        // The count is read only after the wait, so it reflects the load that has just settled.
        val itemCount = items.itemCount
        // An empty grid is not scrolled. For example, with an itemCount of 0 only the progress is
        // reset.
        if (itemCount > 0) {
            state.scrollToItem(0)
        }
    }
}
