package com.naver.series.domain.repository.common

import com.naver.series.domain.model.common.ParticipationStatus
import kotlinx.coroutines.flow.Flow

interface EventParticipationRepository {
    suspend fun fetchEventParticipation(eventNo: Long): Any?
    fun observeEventParticipation(): Flow<*>
    fun updateEventParticipation(eventNo: Long, status: ParticipationStatus)
    /**
     * Like the update call, this does not suspend; only the fetch call suspends.
     */
    fun clearEventParticipation()
}
