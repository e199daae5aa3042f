/*
 * Holds one page of ticket items. An absent list falls back to empty, and an absent flag falls
 * back to false.
 */
package com.naver.series.my.ticket.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TicketContents(
    val contentsList: List<TicketItem> = emptyList(),
    val hasMore: Boolean = false
)
