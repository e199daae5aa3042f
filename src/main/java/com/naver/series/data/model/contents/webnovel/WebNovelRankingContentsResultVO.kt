/*
 * Serializable ranking result pairing a title and genre number with a nullable daily list of
 * wrapped ranked contents.
 */
package com.naver.series.data.model.contents.webnovel

import kotlinx.serialization.Serializable

@Serializable
data class WebNovelRankingContentsResultVO(
    val title: String,
    val daily: List<WebNovelRankingContentsModelVO>?,
    val genreNo: Int
)
