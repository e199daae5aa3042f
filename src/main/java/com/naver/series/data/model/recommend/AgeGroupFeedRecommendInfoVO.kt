/*
 * Moshi-serialized model carrying a single nullable userGeneration flag; absent means null.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgeGroupFeedRecommendInfoVO(
    val userGeneration: Boolean?
)
