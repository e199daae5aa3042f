/*
 * Screen state of a free-box tab: loading, a failure carrying its exception, or mapped header
 * sections.
 */
package com.naver.series.feature.freebox.uistate

sealed interface FreeBoxTabUiState {

    data object Loading : FreeBoxTabUiState

    data class Error(
        val exception: Exception
    ) : FreeBoxTabUiState

    data class Success(
        val header: List<FreeBoxTabHeaderUiState>,
    ) : FreeBoxTabUiState
}
