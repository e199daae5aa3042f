package com.naver.series.feature.home.recommend.uistate

import com.naver.series.domain.model.recommend.RecommendFeedMetaData

sealed interface RecommendFeedUiState {
    object Idle : RecommendFeedUiState
    object Loading : RecommendFeedUiState
    /**
     * list may hold null items; meta and integrationLogList may themselves be null.
     */
    data class Loaded(
        val list: List<Any?>,
        val meta: RecommendFeedMetaData?,
        val integrationLogList: List<Any?>?
    ) : RecommendFeedUiState

    data class Error(val cause: Throwable) : RecommendFeedUiState
}
