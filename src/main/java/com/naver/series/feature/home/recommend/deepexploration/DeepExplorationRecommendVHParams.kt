package com.naver.series.feature.home.recommend.deepexploration

import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState

/**
 * Callbacks from the list owner; each logParams receives the item's integrationLogList unchanged.
 */
data class DeepExplorationRecommendVHParams(
    val onClickViewer: (landingVolumeInfo: RecentRead.LandingVolumeInfo?, logParams: Any?) -> Unit,
    val onClickConcernToggle: (uiState: RecommendFeedItemUiState.DeepExplorationNewUiState) -> Unit,
    val onClickContentsHome: (uiState: RecommendFeedItemUiState.DeepExplorationNewUiState) -> Unit,
    val onImpressionItem: (logParams: Any?) -> Unit,
)
