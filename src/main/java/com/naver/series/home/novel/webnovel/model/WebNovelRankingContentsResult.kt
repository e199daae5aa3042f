/*
 * Holds a ranking section's title and genre number, plus a list of daily ranking models that may
 * be null.
 */
package com.naver.series.home.novel.webnovel.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class WebNovelRankingContentsResult(
    val title: String,
    val daily: List<WebNovelRankingContentsModel>?,
    val genreNo: Int
)
