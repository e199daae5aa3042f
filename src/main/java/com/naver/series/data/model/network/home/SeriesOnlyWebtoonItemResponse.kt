/*
 * One list entry read from JSON, holding a content payload and a type string, both required and
 * non-null.
 */
package com.naver.series.data.model.network.home

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SeriesOnlyWebtoonItemResponse(
    val data: SeriesOnlyWebtoonContentResponse,
    val dataType: String,
)
