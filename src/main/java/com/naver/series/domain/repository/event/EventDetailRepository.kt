package com.naver.series.domain.repository.event

import com.naver.series.domain.model.event.EventDetail
import com.naver.series.domain.model.event.EventParticipation
import com.naver.series.domain.model.event.RandomEvent
import com.naver.series.domain.model.event.TicketEventResult
import kotlinx.coroutines.flow.Flow

/**
 * 이벤트 상세 정보를 관리하는 Repository 인터페이스입니다.
 * 이벤트 상세 정보 조회, 채팅, 이벤트 참여, 보상 수령 기능을 제공합니다.
 */
interface EventDetailRepository {
    /**
     * 이벤트 상세 정보를 조회합니다.
     *
     * @param eventNo 조회할 이벤트 번호
     */
    fun getEventDetail(eventNo: Long, contentsNo: Long?): Flow<EventDetail>

    suspend fun postTicketEvent(
        eventNo: Long,
        contentsNo: Int,
        ticketSequence: Long
    ): TicketEventResult

    suspend fun postRandomEvent(eventNo: Long): RandomEvent

    suspend fun getEventParticipationStatus(eventNo: Long): EventParticipation?

    suspend fun postEventParticipation(eventNo: Long)
}
