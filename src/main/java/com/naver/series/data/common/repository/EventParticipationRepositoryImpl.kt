/*
 * Fetches an event's participation progress from the API. It also keeps an in-memory map from
 * event number to participation status for observers. The fetch never touches that map. The map
 * changes only through updateEventParticipation and clearEventParticipation, and each change
 * reaches collectors of observeEventParticipation.
 */
package com.naver.series.data.common.repository

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.event.EventParticipationProgressMapper
import com.naver.series.domain.model.common.ParticipationStatus
import com.naver.series.domain.repository.common.EventParticipationRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Singleton
internal class EventParticipationRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val eventParticipationProgressMapper: EventParticipationProgressMapper
) : EventParticipationRepository {

    private val progressFlow = MutableStateFlow<Map<Long, ParticipationStatus>>(emptyMap())

    override suspend fun getEventParticipationProgress(eventNo: Long): com.naver.series.domain.model.event.EventParticipationProgress {
        val response = seriesApiService.getEventsParticipationProgress(eventNo).bodyOrThrow()
        return eventParticipationProgressMapper.map(EventParticipationProgressMapper.Source.API(response))
    }

    override fun clearEventParticipation() {
        progressFlow.update { emptyMap() }
    }

    override fun observeEventParticipation(): Flow<Map<Long, ParticipationStatus>> {
        return progressFlow
    }

    override fun updateEventParticipation(eventNo: Long, status: ParticipationStatus) {
        // Copies the map instead of mutating it, so the value held by the flow is never changed in
        // place. Setting an event again overwrites its status, and an equal resulting map emits
        // nothing.
        progressFlow.update { it.toMutableMap().apply { set(eventNo, status) } }
    }

}
