/*
 * Models the contents screen as Loading or as Loaded with a header, a body and items.
 */
package com.naver.series.home.content

import com.naver.series.home.content.uistate.ContentsHomeItemUiState

sealed interface ContentsUiState {
    data class Loaded(
        val header: ContentsHeaderUiState,
        val body: ContentsBodyUiState,
        override val itemList: List<ContentsHomeItemUiState>,
    ) : ContentsUiState

    object Loading : ContentsUiState

    /**
     * Reads as empty while Loading, so callers need no type check.
     */
    val itemList: List<ContentsHomeItemUiState>
        get() = (this as? Loaded)?.itemList ?: emptyList()
}
