/*
 * Serializable search genre metadata: a level string plus a nullable parent genre number and name.
 */
package com.naver.series.data.model.network.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchGenreMetaResponse(
    val genreLevel: String,
    val parentGenreNo: Int?,
    val parentGenreName: String?
)
