/*
 * Serializable search genre response that pairs one genre item with its metadata and a list of
 * integration log entries; none of the three fields has a default value.
 */
package com.naver.series.data.model.network.search

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import kotlinx.serialization.Serializable

@Serializable
data class SearchGenreResponse(
    val genre: SearchGenreItemResponse,
    val genreMetaData: SearchGenreMetaResponse,
    val integrationLogList: List<IntegrationLogResponse>
)
