/*
 * Serializable ranking page: entries, an offset, and hasMore, which is false when omitted.
 */
package com.naver.series.data.model.contents

import kotlinx.serialization.Serializable

@Serializable
data class BestLeagueRankingItemListVO(
    val contentsList: List<BestLeagueRankingItemVO>,
    val offset: Int,
    val hasMore: Boolean = false,
)
