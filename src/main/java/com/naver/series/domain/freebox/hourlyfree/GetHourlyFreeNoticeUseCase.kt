/*
 * Gets the hourly-free notice by asking HourlyFreeRepository to receive the hourly-free reward,
 * suspending until it returns a FreeBoxNotice.
 */
package com.naver.series.domain.freebox.hourlyfree

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.freebox.FreeBoxNotice
import com.naver.series.domain.repository.freebox.HourlyFreeRepository
import javax.inject.Inject

class GetHourlyFreeNoticeUseCase @Inject constructor(private val repository: HourlyFreeRepository) : CoroutineUseCase<Unit, FreeBoxNotice>() {
    /**
     * The Unit parameter is ignored.
     */
    override suspend fun execute(parameters: Unit): FreeBoxNotice = repository.receiveHourlyFreeReward()
}
