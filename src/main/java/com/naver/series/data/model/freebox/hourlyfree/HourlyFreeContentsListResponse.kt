/*
 * Serializable response carrying a list of HourlyFreeContentsResponse items, nullable nickname and
 * title, and paging counts.
 */
package com.naver.series.data.model.freebox.hourlyfree

import kotlinx.serialization.Serializable

@Serializable
data class HourlyFreeContentsListResponse(
    val data: List<HourlyFreeContentsResponse>,
    val nickname: String?,
    val title: String?,
    val hasMore: Boolean,
    val totalSize: Int
)
