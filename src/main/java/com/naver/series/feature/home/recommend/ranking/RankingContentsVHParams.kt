package com.naver.series.feature.home.recommend.ranking

import android.view.View
import com.naver.series.domain.model.contents.ranking.RankedContents

/**
 * Callbacks bundled as one value; expand and collapse also receive the clicked View.
 */
data class RankingContentsVHParams(
    val onClickItem: (RankedContents, VolumeModel) -> Unit,
    val onClickMore: (RankedContents, VolumeModel) -> Unit,
    val onClickExpand: (View, RankedContents) -> Unit,
    val onClickCollapse: (View, RankedContents) -> Unit,
    val onImpression: (LoggerConstants.DisplayType, Map<String, String>) -> Unit
)
