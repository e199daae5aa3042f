/*
 * Reduces Paging's combined load states to a PageLoadUiState, judged by the refresh state.
 */
package com.naver.series.feature.locker

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

internal fun CombinedLoadStates.toPageLoadUiState(): PageLoadUiState {
    // Append loading or errors never appear here; append only supplies the end flag.
    return when (refresh) {
        is LoadState.Loading -> PageLoadUiState.Loading
        is LoadState.Error -> PageLoadUiState.Error((refresh as LoadState.Error).error)
        is LoadState.NotLoading -> PageLoadUiState.Idle(append.endOfPaginationReached)
    }
}
