package com.naver.series.domain.model.event

import com.naver.series.domain.model.common.ParticipationStatus

/** Event participation status with its text. */
data class EventParticipation(
    val participationStatus: ParticipationStatus,
    val text: String
)
