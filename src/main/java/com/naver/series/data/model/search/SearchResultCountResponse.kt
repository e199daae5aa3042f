/*
 * Serializable search result totals for novels and comics, each with a separate tag-genre count.
 */
package com.naver.series.data.model.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchResultCountResponse(
    val totalNovelCount: Int,
    val totalComicCount: Int,
    val totalNovelTagGenreCount: Int,
    val totalComicTagGenreCount: Int,
)
