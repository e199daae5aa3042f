/*
 * Carries four search totals: novel, comic, novel tag-genre and comic tag-genre counts.
 */
package com.naver.series.search.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SearchResultCount(
    val totalNovelCount: Int,
    val totalComicCount: Int,
    val totalNovelTagGenreCount: Int,
    val totalComicTagGenreCount: Int
)
