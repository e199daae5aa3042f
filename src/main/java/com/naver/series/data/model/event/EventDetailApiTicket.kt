/*
 * Immutable, kotlinx-serializable record of a ticket's sequence, issue count and issued flag.
 */
package com.naver.series.data.model.event

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class EventDetailApiTicket(
    val ticketSequence: Long,
    val issueCount: Int,
    val issued: Boolean
)
