/*
 * Serializable reply to a ticket participation request, holding an issue count, a contents title
 * and a message.
 */
package com.naver.series.data.model.network.event

import kotlinx.serialization.Serializable

@Serializable
data class PostEventsTicketParticipateResponse(
    val issueCount: Int,
    val contentsTitle: String,
    val message: String
)
