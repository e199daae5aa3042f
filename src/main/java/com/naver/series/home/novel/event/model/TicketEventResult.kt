/*
 * Carries the issue count, contents title and message of a ticket event.
 */
package com.naver.series.home.novel.event.model

data class TicketEventResult(
    val issueCount: Int,
    val contentsTitle: String,
    val message: String
)
