/*
 * An immutable ticket summary for one content item, read and written by TicketItemJsonAdapter,
 * which requires all nine properties to be present and non-null.
 */
package com.naver.series.my.ticket.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TicketItem(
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
