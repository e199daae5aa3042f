/*
 * Holds a recommend feed payload: a required item list and metadata, plus an integration log list
 * that may be null.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendFeedResponse(
    val list: List<RecommendFeedItemResponse>,
    val meta: RecommendFeedMetaResponse,
    val integrationLogList: List<IntegrationLogResponse>?
)
