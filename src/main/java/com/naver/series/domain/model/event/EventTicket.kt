package com.naver.series.domain.model.event

/** Event ticket model. */
data class EventTicket(
    val eventNo: Long,
    val contentsNo: Int,
    val ticketSequence: Long,
    val issueCount: Int,
    val issued: Boolean
)
