/*
 * Holds one decoded recommendation block: a non-null list of content entries, plus a nickname and
 * a title that may each be null.
 */
package com.naver.series.data.model.freebox.hourlyfree

import kotlinx.serialization.Serializable

@Serializable
data class HourlyFreeRecommendListResponse(
    val data: List<HourlyFreeContentsResponse>,
    val nickname: String?,
    val title: String?
)
