/*
 * Pairs a serviceType string with a required hasMore flag; neither may be null.
 */
package com.naver.series.recommend.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MoreInfo(
    val serviceType: String,
    val hasMore: Boolean,
)
