/*
 * Fetches event details and submits event participation through SeriesApiService, mapping each
 * response body into a domain model with the injected mappers. Each method calls one endpoint,
 * unwraps the body with bodyOrThrow, and turns a SeriesApiException into a domain exception that
 * keeps the server's error message and the original cause. Exceptions of other types pass through
 * unchanged. The detail lookup is a cold Flow, the other calls are suspend functions, and the
 * class holds no state between calls.
 */
package com.naver.series.data.event.repository

import com.naver.series.core.exception.CookieTermsAgreeRequiredException
import com.naver.series.domain.exception.event.RandomEventParticipationException
import com.naver.series.core.exception.ServiceOperationError
import com.naver.series.core.exception.TicketEventParticipationException
import com.naver.series.core.exception.UnknownServiceError
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.event.EventDetailMapper
import com.naver.series.data.mapper.event.EventParticipationMapper
import com.naver.series.data.mapper.event.RandomEventMapper
import com.naver.series.data.mapper.event.TicketEventResultMapper
import com.naver.series.domain.model.event.EventDetail
import com.naver.series.domain.model.event.EventParticipation
import com.naver.series.domain.model.event.RandomEvent
import com.naver.series.domain.model.event.TicketEventResult
import com.naver.series.domain.repository.event.EventDetailRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

internal class EventDetailRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val eventDetailMapper: EventDetailMapper,
    private val ticketEventResultMapper: TicketEventResultMapper,
    private val randomEventMapper: RandomEventMapper,
    private val eventParticipationMapper: EventParticipationMapper
) : EventDetailRepository {
    /**
     * The flow is cold, so the request runs again on each collection and emits exactly one mapped
     * EventDetail. A null contentsNo is passed to the service as is.
     */
    override fun getEventDetail(eventNo: Long, contentsNo: Long?): Flow<EventDetail> = flow {
        seriesApiService.getEventsContents(eventNo, contentsNo)
            .bodyOrThrow()
            .let(eventDetailMapper::map)
            .let { emit(it) }
    }.catch {
        // catch only sees failures from the request and mapping upstream. API errors become
        // ServiceOperationError with the server message, and anything else is rethrown so the
        // collector still receives it.
        when (it) {
            is SeriesApiException -> {
                throw ServiceOperationError(it.apiError.message, it)
            }

            else -> {
                throw it
            }
        }
    }

    override suspend fun postTicketEvent(
        eventNo: Long,
        contentsNo: Int,
        ticketSequence: Long
    ): TicketEventResult {
        // Only SeriesApiException is caught here, so failures from the mapper propagate untouched.
        try {
            val response = seriesApiService.postTicketEventParticipate(eventNo, contentsNo, ticketSequence)
                .bodyOrThrow()

            return ticketEventResultMapper.map(response)
        } catch (e: SeriesApiException) {
            // Error code 2000: the cookie terms have not been agreed to yet
            if (e.apiError.code == 2000) {
                throw CookieTermsAgreeRequiredException()
            } else {
                // Every other API code, including 0, becomes a ticket-specific error that keeps
                // the message and the cause.
                throw TicketEventParticipationException(e.apiError.message, e)
            }
        }
    }

    /**
     * Code 2000 is handled the same way as in postTicketEvent, but other API errors become
     * RandomEventParticipationException.
     */
    override suspend fun postRandomEvent(eventNo: Long): RandomEvent {
        try {
            val response = seriesApiService.postEventPassParticipate(eventNo)
                .bodyOrThrow()
            return randomEventMapper.map(response)
        } catch (e: SeriesApiException) {
            if (e.apiError.code == 2000) {
                throw CookieTermsAgreeRequiredException()
            } else {
                throw RandomEventParticipationException(e.apiError.message, e)
            }
        }
    }

    /**
     * A null response body gives null instead of an error. A non-null body is wrapped in
     * EventParticipationMapper.Source before mapping.
     */
    override suspend fun getEventParticipationStatus(eventNo: Long): EventParticipation? {
        return seriesApiService.getEventsParticipationStatus(eventNo)
            .bodyOrThrow()
            ?.let {
                eventParticipationMapper.map(EventParticipationMapper.Source(it))
            }
    }

    /**
     * The response body is discarded, so success means the call returned without throwing.
     */
    override suspend fun postEventParticipation(eventNo: Long) {
        try {
            seriesApiService.postParticipation(eventNo).bodyOrThrow()
        } catch (e: Exception) {
            when (e) {
                is SeriesApiException -> {
                    // Code 0 becomes UnknownServiceError, which is built without the message or
                    // the cause. Any other code keeps both in ServiceOperationError.
                    if (e.apiError.code == 0) {
                        throw UnknownServiceError()
                    } else {
                        throw ServiceOperationError(e.apiError.message, e)
                    }
                }

                else -> {
                    throw e
                }
            }
        }
    }
}
