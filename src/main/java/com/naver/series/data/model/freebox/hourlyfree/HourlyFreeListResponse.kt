/*
 * Holds one decoded hourly-free list payload. Either list may be null, but serviceType must be a
 * non-null string.
 */
package com.naver.series.data.model.freebox.hourlyfree

import kotlinx.serialization.Serializable

@Serializable
data class HourlyFreeListResponse(
    val recommendlist: HourlyFreeRecommendListResponse?,
    val contentsList: HourlyFreeContentsListResponse?,
    val serviceType: String
)
