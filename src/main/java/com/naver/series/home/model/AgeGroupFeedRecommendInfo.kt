/*
 * Wraps an optional userGeneration flag used by the age-group feed's recommendation info.
 */
package com.naver.series.home.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AgeGroupFeedRecommendInfo(
    val userGeneration: Boolean?,
)
