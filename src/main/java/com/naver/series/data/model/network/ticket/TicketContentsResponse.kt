/*
 * Holds a list of ticket item responses and a hasMore flag, both defaulted when the JSON omits
 * them.
 */
package com.naver.series.data.model.network.ticket

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TicketContentsResponse(
    val contentsList: List<TicketItemResponse> = emptyList(),
    val hasMore: Boolean = false
)
