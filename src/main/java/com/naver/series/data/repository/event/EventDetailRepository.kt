/*
 * Contract that streams an event's detail, with an optional chat sequence, and posts random or
 * ticket event entries by event number.
 */
package com.naver.series.data.repository.event

import com.naver.series.domain.model.event.EventDetail
import com.naver.series.domain.model.event.RandomEvent
import com.naver.series.domain.model.event.TicketEventResult
import kotlinx.coroutines.flow.Flow

interface EventDetailRepository {

    fun getEventDetail(
        eventNo: Long,
        chatSequence: Long?
    ): Flow<EventDetail>

    suspend fun postRandomEvent(
        eventNo: Long
    ): RandomEvent

    /**
     * Ties the ticket event entry to both a contents number and a ticket sequence.
     */
    suspend fun postTicketEvent(
        eventNo: Long,
        contentsNo: Int,
        ticketSequence: Long
    ): TicketEventResult
}
