/*
 * One page of ranking items; hasMore is mutable and defaults to false.
 */
package com.naver.series.home.common.ranking.model

import androidx.annotation.Keep

@Keep
data class RankingHomeItemResult(val contentsList: List<RankingHomeItem>, var hasMore: Boolean = false)
