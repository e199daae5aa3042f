/*
 * Holds a required title plus a list of ticket detail items and a hasMore flag, the latter two
 * defaulting when omitted.
 */
package com.naver.series.data.model.network.ticket

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TicketDetailContentsResponse(
    val title: String,
    val contentsList: List<TicketDetailItemResponse> = emptyList(),
    val hasMore: Boolean = false
)
