/*
 * Models a ranking payload that Moshi and kotlinx.serialization can both decode.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Tabs sit in a map keyed by string; moreInfo must not be null, but integrationLogList may be.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class RankingContentsByServiceTypeResponse(
    val data: Map<String, RankingContentsTabResponse>,
    val moreInfo: RankingMoreResponse,
    val integrationLogList: List<IntegrationLogResponse>?
)
