/*
 * One page of entries with offset, limit and hasMore values, all four required and non-null in
 * JSON.
 */
package com.naver.series.data.model.network.home

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SeriesOnlyWebtoonResponse(
    val contentsList: List<SeriesOnlyWebtoonItemResponse>,
    val offset: Int,
    val limit: Int,
    val hasMore: Boolean
)
