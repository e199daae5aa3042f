/*
 * Consumes a viewer ticket for the daily free offer: contentsNo and the Long ticketSequence go, in
 * that order, to consumeViewerTicket, and the DailyFreeParticipate it gives back is returned
 * unchanged.
 */
package com.naver.series.domain.viewer.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.contentshome.DailyFreeParticipate
import com.naver.series.domain.repository.viewer.ViewerInfoRepository

class ParticipateDailyFreeUseCase(
    private val viewerInfoRepository: ViewerInfoRepository
) : CoroutineUseCase<ParticipateDailyFreeUseCase.Parameter, DailyFreeParticipate>() {

    data class Parameter(
        val contentsNo: Int,
        val ticketSequence: Long
    )

    override suspend fun execute(parameters: Parameter): DailyFreeParticipate {
        return viewerInfoRepository.consumeViewerTicket(parameters.contentsNo, parameters.ticketSequence)
    }
}
