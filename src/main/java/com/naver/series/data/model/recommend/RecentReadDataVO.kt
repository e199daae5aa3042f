/*
 * Pairs a required recent-page tab with a remind tab that may be null.
 */
package com.naver.series.data.model.recommend

import kotlinx.serialization.Serializable
import com.squareup.moshi.JsonClass

@Serializable
@JsonClass(generateAdapter = true)
data class RecentReadDataVO(
    val recentPage: RecentReadTabVO,
    val remind: RecentReadTabVO?,
)
