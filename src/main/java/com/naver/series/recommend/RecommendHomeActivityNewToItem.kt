/*
 * Replaces the adapter's new-to item list state with the given UI state.
 */
package com.naver.series.recommend

import com.naver.series.home.content.uistate.ContentsHomeItemUiState

internal fun RecommendHomeActivity.setNewToItemList(newToItemUiState: ContentsHomeItemUiState.NewToItemList) {
    adapter.newToItemUiState = newToItemUiState
}
