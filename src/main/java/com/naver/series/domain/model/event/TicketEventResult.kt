/*
 * Holds a ticket event outcome: how many were issued, for which contents title, and a message.
 */
package com.naver.series.domain.model.event

data class TicketEventResult(
    val issueCount: Int,
    val contentsTitle: String,
    val message: String
)
