package com.naver.series.domain.repository.event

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
    suspend fun getEventDetail(
        eventNo: Long
    ): Any?

    /**
     * 이벤트 채팅 메시지를 Flow 형태로 관찰합니다.
     *
     * @param eventNo 채팅 대상 이벤트 번호
     * @param chatSequence 채팅 시퀀스
     */
    fun observeEventChat(eventNo: Long, chatSequence: Long?): Flow<*>

    /**
     * 이벤트 티켓을 사용합니다.
     *
     * @param eventNo 이벤트 번호
     * @param contentsNo 컨텐츠 번호
     * @param ticketSequence 사용할 티켓 시퀀스
     */
    suspend fun useEventTicket(eventNo: Long, contentsNo: Int, ticketSequence: Long): Any?

    /**
     * 이벤트에 참여합니다.
     *
     * @param eventNo 이벤트 번호
     */
    suspend fun joinEvent(eventNo: Long): Any?

    /**
     * 이벤트 보상을 수령합니다.
     *
     * @param eventNo 이벤트 번호
     */
    suspend fun claimEventReward(eventNo: Long): Any?
}
