package com.naver.series.my.ticket.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * A titled page of ticket detail items. The title has no default and must be supplied, while the
 * list and flag default to empty and false.
 */
@Keep
@JsonClass(generateAdapter = true)
data class TicketDetailContents(
    val title: String,
    val contentsList: List<TicketDetailItem> = emptyList(),
    val hasMore: Boolean = false
)
