/*
 * Holds the title, optional contents and log lists, and optional bucket id of a recent-read tab,
 * decodable with both Moshi and kotlinx.serialization.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Only bucketId has a default, so callers constructing this class may leave it out.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class RecentReadTabResponse(
    val title: String,
    val contentsList: List<ContentsResponse>?,
    val integrationLogList: List<IntegrationLogResponse>?,
    val bucketId: String? = null,
)
