/*
 * Tracks participation per event number: a suspend lookup returns progress for one event, a Flow
 * exposes a map from event number to ParticipationStatus, and non-suspend calls set one event's
 * status or clear participation.
 */
package com.naver.series.domain.repository.common

import com.naver.series.domain.model.common.ParticipationStatus
import com.naver.series.domain.model.event.EventParticipationProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update

interface EventParticipationRepository {
    suspend fun getEventParticipationProgress(eventNo: Long): EventParticipationProgress

    fun clearEventParticipation()

    /**
     * Map keys are Long event numbers, the same type that the update and progress calls take.
     */
    fun observeEventParticipation(): Flow<Map<Long, ParticipationStatus>>

    fun updateEventParticipation(eventNo: Long, status: ParticipationStatus)
}
