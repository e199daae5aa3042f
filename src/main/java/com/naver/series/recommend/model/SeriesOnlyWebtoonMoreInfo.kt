/*
 * Carries one flag, hasMore, which its JSON adapter requires to be present.
 */
package com.naver.series.recommend.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SeriesOnlyWebtoonMoreInfo(
    val hasMore: Boolean
)
