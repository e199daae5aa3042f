package com.naver.series.data.model.recommend

import qd0.Serializable
import y90.JsonClass

/**
 * recentPage is required; remind may be absent or null.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class RecentReadDataVO(
    val recentPage: RecentReadTabVO,
    val remind: RecentReadTabVO?,
)
