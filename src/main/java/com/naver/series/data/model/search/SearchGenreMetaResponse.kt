/*
 * Serializable genre metadata: a level string plus an optional parent genre.
 */
package com.naver.series.data.model.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchGenreMetaResponse(
    val genreLevel: String,
    val parentGenreNo: Int?,
    val parentGenreName: String?,
)
