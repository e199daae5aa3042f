/*
 * Exposes, as a flow, whether the hourly-free push popup should be visible, derived from two
 * repository flows.
 */
package com.naver.series.domain.freebox.hourlyfree

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.freebox.HourlyFreeRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import javax.inject.Inject

/**
 * 열사다리(시간무료) - 푸시팝업 다시알림 해제
 */
class ListenHourlyFreePushDialogVisibleUseCase @Inject constructor(private val hourlyFreeRepository: HourlyFreeRepository) : UseCase<Unit, Flow<Boolean>>() {
    override fun execute(parameters: Unit): Flow<Boolean> {
        // combine waits until both flows have emitted, then recomputes on each later emission:
        // false and false gives true, any true gives false.
        return combine(hourlyFreeRepository.observeHourlyFreeTimer(), hourlyFreeRepository.observeHourlyFreeEnabled()) { pushDisabled, optOut ->
            !pushDisabled && !optOut
        }
    }
}
