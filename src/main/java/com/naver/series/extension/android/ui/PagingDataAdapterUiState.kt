/*
 * UI states for a paging adapter: empty, loading, failed with its Throwable, or not loading.
 */
package com.naver.series.extension.android.ui

sealed class PagingDataAdapterUiState {
    data object Empty: PagingDataAdapterUiState()
    data object Loading: PagingDataAdapterUiState()
    data class Error(val e: Throwable): PagingDataAdapterUiState()
    data object NotLoading: PagingDataAdapterUiState()
}
