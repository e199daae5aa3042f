/*
 * Wraps one non-null serviceType string; @JsonClass has Moshi use a dedicated adapter.
 */
package com.naver.series.recommend.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DailyFreeMoreInfo(
    val serviceType: String
)
