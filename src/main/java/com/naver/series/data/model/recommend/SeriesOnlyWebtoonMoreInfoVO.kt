/*
 * Holds one required Boolean, hasMore, read and written by SeriesOnlyWebtoonMoreInfoVOJsonAdapter.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeriesOnlyWebtoonMoreInfoVO(
        val hasMore: Boolean
)
