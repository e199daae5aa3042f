package com.naver.series.domain.repository.common

/**
 * 시간 정보를 처리하는 레포지토리
 */
interface DateTimeRepository {

    /**
     * 현재 시간을 가져온다.
     */
    fun getCurrentTime(): Long
}
