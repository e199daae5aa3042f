/*
 * Holds a recommendation block: required title, description, information and contents list, plus a
 * nullable integration log list.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AirsItemToItemV2VO(
    val title: String,
    val description: String,
    val information: String,
    val contentsList: List<AirsItemToItemContentsVO>,
    val integrationLogList: List<IntegrationLogVO>?,
)
