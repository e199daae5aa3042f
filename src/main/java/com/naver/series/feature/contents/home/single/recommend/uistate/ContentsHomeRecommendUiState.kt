/*
 * Loading, failure and loaded states for the recommend section, the loaded one holding a list of
 * RecommendUiState.
 */
package com.naver.series.feature.contents.home.single.recommend.uistate

sealed class ContentsHomeRecommendUiState {
    data object Loading : ContentsHomeRecommendUiState()
    data class Error(val throwable: Throwable) : ContentsHomeRecommendUiState()
    data class Success(val items: List<RecommendUiState>) : ContentsHomeRecommendUiState()
}
