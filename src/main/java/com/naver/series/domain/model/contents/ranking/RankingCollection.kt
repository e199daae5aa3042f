/*
 * Ranking home items, plus a flag saying whether more items exist.
 */
package com.naver.series.domain.model.contents.ranking

import com.naver.series.domain.model.contents.ContentsHomeItem

data class RankingCollection(val rankingContentsList: List<ContentsHomeItem>, val hasMore: Boolean)
