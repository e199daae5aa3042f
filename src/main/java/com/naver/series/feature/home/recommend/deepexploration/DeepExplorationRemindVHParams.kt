package com.naver.series.feature.home.recommend.deepexploration

import com.naver.series.domain.model.log.SeriesUxLogData
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState

/**
 * Callbacks supplied by the hosting screen; the log list they receive may be null.
 */
data class DeepExplorationRemindVHParams(
    val onClickItem: (RecommendFeedItemUiState.DeepExplorationRemind) -> Unit,
    val onClickViewer: (RecentRead.LandingVolumeInfo, List<SeriesUxLogData>?) -> Unit,
    val onImpressionItem: (List<SeriesUxLogData>?) -> Unit,
)
