/*
 * Four search result totals, two for novels and two for comics, deserialized with
 * kotlinx.serialization.
 */
package com.naver.series.data.model.network.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchResultCountResponse(
    val totalNovelCount: Int,
    val totalComicCount: Int,
    val totalNovelTagGenreCount: Int,
    val totalComicTagGenreCount: Int
)
