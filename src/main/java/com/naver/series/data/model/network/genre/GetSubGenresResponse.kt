/*
 * Serializable model of one sub-genre with a required number and name, plus a nullable service
 * type, event category and integration log list.
 */
package com.naver.series.data.model.network.genre

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import kotlinx.serialization.Serializable

@Serializable
data class GetSubGenresResponse(
    val genreNo: Int,
    val genreName: String,
    val serviceType: String?,
    val eventCategory: String?,
    val integrationLogList: List<IntegrationLogResponse>?,
)
