/*
 * Renders RecentReadEditScreen from a fixed paging flow and a fixed current time, with
 * pending-record saving turned off and callbacks that do nothing.
 */
package com.naver.series.feature.locker.recentread.screen

import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.naver.series.feature.locker.recentread.uistate.RecentReadUiState
import kotlinx.coroutines.flow.Flow

internal class RecentReadEditPreview(
    private val flow: Flow<PagingData<RecentReadUiState>>,
    private val currentTime: Long,
) {

    @Composable
    fun Content() {
        val lazyGridState = rememberLazyGridState()
        val items = flow.collectAsLazyPagingItems()
        // Every time shown in the list is measured against the same constructor value, so the
        // output stays the same from run to run.
        RecentReadEditScreen(
            lazyGridState = lazyGridState,
            recentReadItems = items,
            shouldSavePending = false,
            getCurrentTime = { currentTime },
            unsetEditMode = {},
            deleteContents = {},
        )
    }
}
