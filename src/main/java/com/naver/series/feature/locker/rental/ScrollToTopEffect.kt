/*
 * Sets the sync progress to zero and then jumps the grid to its first item, without checking
 * whether the grid has any items.
 */
package com.naver.series.feature.locker.rental

import androidx.compose.foundation.lazy.grid.LazyGridState

private class ScrollToTopEffect(
    private val fragment: RightContentFragment,
    private val state: LazyGridState,
) {
    suspend fun run() {
        fragment.contentsListViewModelOf().showSyncProgress(scrollProgress = 0f)
        state.scrollToItem(0)
    }
}
