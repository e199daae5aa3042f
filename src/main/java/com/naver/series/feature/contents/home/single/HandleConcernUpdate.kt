/*
 * Acts only on concern changes made by the user: when concern is now on, it shows the favorite
 * prompt, then reports the new value.
 */
package com.naver.series.feature.contents.home.single

import com.naver.series.feature.contents.home.uistate.ContentsHomeUiState

fun handleConcernUpdate(state: ContentsHomeUiState, onShowFavorite: (doOnDismiss: suspend () -> Unit) -> Unit, onConcernChanged: (Boolean) -> Unit, onFavorite: suspend (String) -> Unit) {
    val isConcern = state.concern
    // Concern changes from any other source return here, so neither callback runs.
    if (state.concernUpdateFrom != ContentsHomeUiState.ConcernUpdateFrom.USER) return
    if (isConcern) {
        // The lambda passed as doOnDismiss calls onFavorite with "fav".
        onShowFavorite { onFavorite("fav") }
    }
    onConcernChanged(isConcern)
}
