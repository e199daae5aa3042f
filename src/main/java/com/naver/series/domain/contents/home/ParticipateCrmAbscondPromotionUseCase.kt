/*
 * Sends a CRM abscond promotion participation for one contents number and ticket sequence to the
 * contents-home repository, and hands its result back unchanged.
 */
package com.naver.series.domain.contents.home

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.contentshome.CrmAbscondParticipation
import com.naver.series.domain.repository.contentshome.ContentsHomeRepository
import javax.inject.Inject

/**
 * CRM 이탈 프로모션 참여
 */
class ParticipateCrmAbscondPromotionUseCase @Inject constructor(
        private val contentsHomeRepository: ContentsHomeRepository
) : CoroutineUseCase<ParticipateCrmAbscondPromotionUseCase.Parameters, CrmAbscondParticipation?>() {
    data class Parameters(
            val contentsNo: Int,
            val ticketSequence: Long,
            val offlineMode: Boolean
    )

    /**
     * All three parameters are passed through as they are. The nullable result comes straight from
     * the repository call.
     */
    override suspend fun execute(parameters: Parameters): CrmAbscondParticipation? {
        return parameters
                .let {
                    contentsHomeRepository.participateCrmAbscondPromotion(it.contentsNo, it.ticketSequence, it.offlineMode)
                }
    }
}
