/*
 * Builds an hourly-free paged list result by passing the service type and recommended-contents
 * size from Params straight to HourlyFreeListRepository. Each execution returns a new, independent
 * result, and Dispatchers.IO is handed to the base UseCase.
 */
package com.naver.series.freebox.hourlyfree

import com.naver.series.common.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class HourlyFreeListUseCase @Inject constructor(
    val repository: HourlyFreeListRepository
) : UseCase<HourlyFreeListUseCase.Params, HourlyFreeListRepository.HourlyPassListResult>(Dispatchers.IO) {

    override suspend fun execute(parameters: Params): HourlyFreeListRepository.HourlyPassListResult {

        return repository.getHourlyPassListResult(parameters.serviceType, parameters.recommendContentsSize)
    }

    data class Params(
        val serviceType: String?,
        val recommendContentsSize: Int
    )
}
