/*
 * Streams the grid's first visible item index and its scroll offset as a pair into
 * SyncProgressCollector. That collector reports each changed pair to the fragment's view model.
 */
package com.naver.series.feature.locker.rental

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow

private class ScrollPositionObserver(
    private val state: LazyGridState,
    private val fragment: RightContentFragment,
) {
    suspend fun observe() = snapshotFlow { state.position() }
        .collect(SyncProgressCollector(fragment))

    /**
     * Comparing pairs means that moving either the index or the offset produces a new emission.
     */
    private fun LazyGridState.position() =
        firstVisibleItemIndex to firstVisibleItemScrollOffset
}
