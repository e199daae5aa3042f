package com.naver.series.domain.model.recommend.ranking

import com.naver.series.domain.model.contents.ranking.RankedContents

/**
 * The ranked contents of one ranking tab.
 */
data class RankingContentsTab(
    val contentsList: List<RankedContents>,
)
