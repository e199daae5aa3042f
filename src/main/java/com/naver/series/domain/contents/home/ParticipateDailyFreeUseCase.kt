/*
 * Participates in the daily-free offer for one contents number and ticket sequence with a single
 * repository call.
 */
package com.naver.series.domain.contents.home

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.contentshome.DailyFreeParticipate
import com.naver.series.domain.repository.contentshome.DailyFreeRepository
import javax.inject.Inject

/**
 * 매일 무료 참여
 */
class ParticipateDailyFreeUseCase @Inject constructor(
        private val repository: DailyFreeRepository
) : CoroutineUseCase<ParticipateDailyFreeUseCase.Params, DailyFreeParticipate?>() {

    data class Params(
            val contentsNo: Int,
            val ticketSequence: Long
    )

    /**
     * Returns the repository's nullable DailyFreeParticipate as it is, without checking the
     * parameters.
     */
    override suspend fun execute(parameters: Params): DailyFreeParticipate? {
        return parameters.let { repository.participateDailyFree(it.contentsNo, it.ticketSequence) }
    }
}
