package com.naver.series.data.model.common

import com.naver.series.domain.model.purchase.PurchaseHistory

/**
 * The purchase history screen. A non-empty title means the history of one work: the title is shown
 * and the service type filter is hidden.
 */
data class PurchaseHistoryUiState(
    val title: String = "",
    val selectedFilter: ListOptions.SortTypeUiState = ListOptions.SortTypeUiState.ALL,
    val purchaseHistoryList: List<PurchaseHistory> = emptyList(),
    val hasMore: Boolean = false,
    val isEmptyResult: Boolean = false,
    val showContentsHint: Boolean = false,
    val isLoading: Boolean = false,
) {
    val titleVisibility: Boolean get() = title.isNotEmpty()

    val filterOptionsVisibility: Boolean get() = title.isEmpty()

    val hasMoreButtonVisibility: Boolean get() = hasMore

    val isLoadingDialogVisibility: Boolean get() = isLoading

    val emptyViewVisibility: Boolean get() = isEmptyResult
}
