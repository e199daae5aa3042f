/*
 * Pairs one SearchTagItemResponse with a list of IntegrationLogResponse entries in one
 * serializable record.
 */
package com.naver.series.data.model.search

import com.naver.series.data.model.network.response.IntegrationLogResponse
import kotlinx.serialization.Serializable

@Serializable
data class SearchTagResponse(
    val tag: SearchTagItemResponse,
    val integrationLogList: List<IntegrationLogResponse>,
)
