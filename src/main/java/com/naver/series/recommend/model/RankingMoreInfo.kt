/*
 * Moshi model with required serviceType and defaultView and an optional rankingType, kept through
 * shrinking.
 */
package com.naver.series.recommend.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RankingMoreInfo(
    val serviceType: String,
    val rankingType: String?,
    val defaultView: String
)
