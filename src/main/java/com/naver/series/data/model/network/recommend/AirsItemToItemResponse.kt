/*
 * Models a JSON object with a required title, description and contents list, and an integration
 * log list that may be absent or null.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AirsItemToItemResponse(
    val title: String,
    val description: String,
    val contentsList: List<AirsItemToItemContentsResponse>,
    val integrationLogList: List<IntegrationLogResponse>?
)
