package com.naver.series.domain.repository.freebox

import kotlinx.coroutines.flow.Flow

/**
 * 매시간 무료(Hourly Free) 정보를 제공하는 Repository 인터페이스입니다.
 */
interface HourlyFreeRepository {

    /**
     * Hourly Free 활성화 상태를 Flow 형태로 관찰합니다.
     *
     * @return Hourly Free 활성화 상태를 포함한 Flow
     */
    fun isHourlyFreeEnabled(): Flow<Boolean>

    /**
     * Hourly Free 활성화 상태를 설정합니다.
     *
     * @param value 활성화 여부
     */
    fun setHourlyFreeEnabled(value: Boolean)

    /**
     * Hourly Free 정보를 조회합니다.
     */
    suspend fun getHourlyFree(): Any?

    /**
     * Hourly Free 무료 쿠키 수신 요청을 보냅니다.
     */
    suspend fun receiveHourlyFreeReward(): Any?

    /**
     * Hourly Free 타이머 정보를 관찰합니다.
     *
     * @return Hourly Free 타이머 정보를 포함한 Flow
     */
    fun getHourlyFreeTimerInfo(): Flow<*>
}
