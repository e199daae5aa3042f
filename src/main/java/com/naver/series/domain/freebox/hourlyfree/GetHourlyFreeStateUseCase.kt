/*
 * Fetches the current hourly-free service state from HourlyFreeRepository in a coroutine, calling
 * the repository again on every execution.
 */
package com.naver.series.domain.freebox.hourlyfree

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.freebox.hourlyfree.HourlyFreeState
import com.naver.series.domain.repository.freebox.HourlyFreeRepository
import javax.inject.Inject

/**
 * 매시간 무료 서비스 상태 가져오기
 */
class GetHourlyFreeStateUseCase @Inject constructor(private val repository: HourlyFreeRepository) : CoroutineUseCase<Unit, HourlyFreeState>() {
    /**
     * The result is whatever fetchHourlyFreeInfo returns, with no mapping.
     */
    override suspend fun execute(parameters: Unit): HourlyFreeState = repository.fetchHourlyFreeInfo()
}
