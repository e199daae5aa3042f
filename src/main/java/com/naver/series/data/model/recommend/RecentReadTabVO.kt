/*
 * Data holder for one recently read tab: a required title and optional content and log lists, with
 * adapters from both Moshi codegen and kotlinx.serialization.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.contents.ContentsVO
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class RecentReadTabVO(
    val title: String,
	val contentsList: List<ContentsVO>?,
	val integrationLogList: List<IntegrationLogVO>?
)
