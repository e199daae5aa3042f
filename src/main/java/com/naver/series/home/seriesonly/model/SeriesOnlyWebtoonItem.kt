/*
 * Pairs one SeriesOnlyWebtoonContent payload with its dataType label, and Moshi parses both as
 * required.
 */
package com.naver.series.home.seriesonly.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SeriesOnlyWebtoonItem(
    val data: SeriesOnlyWebtoonContent,
    val dataType: String
)
