/*
 * Describes the recommend feed's load states as a closed set: idle, loading, a loaded item list
 * with optional meta and logs, or an error carrying its cause.
 */
package com.naver.series.feature.home.recommend.uistate

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.recommend.RecommendFeedMetaData

/**
 * Because the interface is sealed, a when over these states can be exhaustive without an else
 * branch.
 */
sealed interface RecommendFeedUiState {
    object Idle : RecommendFeedUiState
    object Loading : RecommendFeedUiState
    /**
     * meta and integrationLogList may be null.
     */
    data class Loaded(
        val list: List<RecommendFeedItemUiState>,
        val meta: RecommendFeedMetaData?,
        val integrationLogList: List<IntegrationLog>?
    ) : RecommendFeedUiState

    data class Error(val cause: Throwable) : RecommendFeedUiState
}
