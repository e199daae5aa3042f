/*
 * Data class for one JSON object with nine non-null properties and no defaults; Moshi reads and
 * writes it through its paired JsonAdapter.
 */
package com.naver.series.data.model.network.ticket

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TicketItemResponse(
    val contentsNo: Int,
    val thumbnailUrl: String,
    val title: String,
    val publishCount: Int,
    val terminate: Boolean,
    val unreadCount: Int,
    val recentUpdated: Boolean,
    val ticketCount: Int,
    val volumeUnitName: String
)
