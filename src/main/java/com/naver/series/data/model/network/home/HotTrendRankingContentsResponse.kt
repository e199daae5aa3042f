/*
 * Models the hot-trend ranking response: an optional list of ranking items and a required
 * more-info block holding a deep link.
 */
package com.naver.series.data.model.network.home

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * rankingContentsList is nullable, so callers must handle a null list, while moreInfo and its
 * deepLink are non-null.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class HotTrendRankingContentsResponse(
    val rankingContentsList: List<RankingContentsResponse.Item>?,
    val moreInfo: MoreInfoResponse
) {
    @JsonClass(generateAdapter = true)
    @Serializable
    data class MoreInfoResponse(
        val deepLink: String,
    )
}
