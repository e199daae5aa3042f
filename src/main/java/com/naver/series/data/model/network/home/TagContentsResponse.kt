/*
 * Holds a tag-based contents response made of three lists: a required list of Contents wrappers,
 * each holding one ContentsResponse, a required tag list, and an optional integration log list.
 * Moshi generates adapters for both classes, and Contents is also marked for kotlinx
 * serialization.
 */
package com.naver.series.data.model.network.home

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.naver.series.data.model.network.tag.TagItemResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
data class TagContentsResponse(
    val contentsList: List<Contents>,
    val tagList: List<TagItemResponse>,
    val integrationLogList: List<IntegrationLogResponse>?
) {
    @JsonClass(generateAdapter = true)
    @Serializable
    data class Contents (
        val data: ContentsResponse
    )
}
