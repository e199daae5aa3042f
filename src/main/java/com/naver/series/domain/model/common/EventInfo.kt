/*
 * Pairs an event number with its participation status.
 */
package com.naver.series.domain.model.common

data class EventInfo(
    val eventNo: Long,
    val participationStatus: ParticipationStatus
)
