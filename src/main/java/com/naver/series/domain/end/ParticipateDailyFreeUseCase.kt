/*
 * Asks the daily-free repository to participate for one contents number and ticket sequence, and
 * passes its nullable result straight back.
 */
package com.naver.series.domain.end

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.data.repository.end.DailyFreeRepository
import com.naver.series.domain.model.end.DailyFreeParticipate

import javax.inject.Inject

class ParticipateDailyFreeUseCase @Inject constructor(private val repository: DailyFreeRepository) :
    CoroutineUseCase<ParticipateDailyFreeUseCase.Params, DailyFreeParticipate?>() {

    /**
     * Delegates with no checks of its own, so a null from the repository reaches the caller
     * unchanged.
     */
    override suspend fun execute(parameters: Params): DailyFreeParticipate? =
        repository.participateDailyFree(parameters.contentsNo, parameters.ticketSequence)

    data class Params(val contentsNo: Int, val ticketSequence: Long)
}
