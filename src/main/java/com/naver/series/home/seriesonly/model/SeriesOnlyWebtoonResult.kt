/*
 * Holds one page of contents-list entries with its offset, limit and hasMore flag, and all four
 * are required.
 */
package com.naver.series.home.seriesonly.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SeriesOnlyWebtoonResult(
    val contentsList: List<SeriesOnlyWebtoonItem>,
    val offset: Int,
    val limit: Int,
    val hasMore: Boolean
)
