/*
 * Models a serializable page of ranked contents with entries, an offset and a hasMore flag, which
 * decodes as false when absent.
 */
package com.naver.series.data.model.network.rank

import com.naver.series.data.model.network.shared.rank.RankedContentsResponse
import kotlinx.serialization.Serializable

@Serializable
data class GetRankingsBestLeagueResponse(
    val contentsList: List<BestLeagueRankingItemResponse>,
    val offset: Int,
    val hasMore: Boolean = false,
) {

    /**
     * Each list entry nests its ranked contents under a data key.
     */
    @Serializable
    data class BestLeagueRankingItemResponse(
        val data: RankedContentsResponse,
    )

}
