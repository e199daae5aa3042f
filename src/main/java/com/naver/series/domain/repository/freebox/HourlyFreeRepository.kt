package com.naver.series.domain.repository.freebox

import com.naver.series.domain.model.freebox.FreeBoxNotice
import com.naver.series.domain.model.freebox.hourlyfree.HourlyFreeState
import kotlinx.coroutines.flow.Flow

/**
 * 매시간 무료(Hourly Free) 정보를 제공하는 Repository 인터페이스입니다.
 */
interface HourlyFreeRepository {
    fun observeHourlyFreeEnabled(): Flow<Boolean>

    /**
     * Hourly Free 활성화 상태를 설정합니다.
     *
     * @param value 활성화 여부
     */
    fun setHourlyFreeEnabled(value: Boolean)

    fun observeHourlyFreeTimer(): Flow<Boolean>

    suspend fun fetchHourlyFreeInfo(): HourlyFreeState

    /**
     * Hourly Free 무료 쿠키 수신 요청을 보냅니다.
     */
    suspend fun receiveHourlyFreeReward(): FreeBoxNotice
}
