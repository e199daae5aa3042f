package com.naver.series.feature.home.recommend.ranking

import com.naver.series.common.ui.ranking.RankingItemUiState
import com.naver.series.domain.model.contents.ranking.RankedContents
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState

/**
 * Callbacks bundled as one value; each also receives the tag (genre group) of the shown list.
 */
internal data class RankingContentsVHParams(
    val onClickItem: (RankingItemUiState, String?) -> Unit,
    val onClickMore: (RecommendFeedItemUiState.RankingFeed, String?) -> Unit,
    val onClickExpand: (RecommendFeedItemUiState.RankingFeed, String?) -> Unit,
    val onClickCollapse: (RecommendFeedItemUiState.RankingFeed, String?) -> Unit,
    val onImpression: (RankedContents, String?) -> Unit
)
