package com.naver.series.domain.repository.common

/**
 * 사용자 이벤트 정보를 처리하는 레포지토리
 */
interface UserEventRepository {

    /**
     * 사용자 이벤트를 로그에 추가한다.
     */
    fun logUserEvent(event: String)
}
