/*
 * Groups a list of ranked contents under a ranking title, in list order.
 */
package com.naver.series.domain.model.contents.nonserial

import com.naver.series.domain.model.contents.ranking.RankedContents

data class NonSerialRankList(
    val contentsList : List<RankedContents>,
    val rankingTitle: String,
)
