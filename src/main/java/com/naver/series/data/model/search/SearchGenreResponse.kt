/*
 * Serializable search result combining a genre, its metadata and integration log entries.
 */
package com.naver.series.data.model.search

import com.naver.series.data.model.network.response.IntegrationLogResponse
import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx.serialization requires all three in the input.
 */
@Serializable
data class SearchGenreResponse(
    val genre: SearchGenreItemResponse,
    val genreMetaData: SearchGenreMetaResponse,
    val integrationLogList: List<IntegrationLogResponse>,
)
