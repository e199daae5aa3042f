/*
 * Wraps a repository fetch of HourlyFreeState as a use case that runs on Dispatchers.IO, with no
 * input.
 */
package com.naver.series.freebox.hourlyfree

import com.naver.series.common.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class HourlyFreeStateFetchingUseCase @Inject constructor(
        val repository: HourlyFreeStateRepository
) : UseCase<Unit, HourlyFreeState>(Dispatchers.IO) {
    override suspend fun execute(parameters: Unit): HourlyFreeState {
        return repository.getHourlyFreeState()
    }
}
