/*
 * Carries the single deep link string of a ranking "more" entry.
 */
package com.naver.series.data.model.recommend

import kotlinx.serialization.Serializable
import com.squareup.moshi.JsonClass

@Serializable
@JsonClass(generateAdapter = true)
data class RankingMoreVO(
    val deepLink: String,
)
