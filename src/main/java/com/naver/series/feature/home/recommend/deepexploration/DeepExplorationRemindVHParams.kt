/*
 * Bundles the three callbacks that DeepExplorationRemindVH forwards to: a card click with the item
 * state, a viewer click with landing info and logs, and an impression with logs.
 */
package com.naver.series.feature.home.recommend.deepexploration

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState

data class DeepExplorationRemindVHParams(
    val onNewToItemClick: (RecommendFeedItemUiState.DeepExplorationRemind) -> Unit,
    val onClickViewer: (RecentRead.LandingVolumeInfo, List<IntegrationLog>?) -> Unit,
    val onImpressionItem: (List<IntegrationLog>?) -> Unit,
)
