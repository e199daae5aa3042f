/*
 * Restores a saved grid scroll position once the saved index passes the first-index filter, and
 * reads the index and offset only after that wait.
 */
package com.naver.series.feature.locker.rental

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

class RightContentFragmentScrollEffect(
    private val gridState: LazyGridState,
    private val scrollState: State<ScrollUiState>
) {

    suspend operator fun invoke() {
        // Suspends until the first index that passes the filter, then restores the saved position.
        FirstVisibleIndexFlow(snapshotFlow { firstVisibleIndex(scrollState) })
            .first()
        // The index and offset are read after the wait, so the values applied are the latest saved
        // ones.
        val index = scrollState.value.index
        val offset = scrollState.value.offset
        gridState.scrollToItem(index, offset)
    }

    private fun firstVisibleIndex(scrollState: State<ScrollUiState>): Int = scrollState.value.index

}
