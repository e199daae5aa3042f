package com.naver.series.domain.event.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.event.EventParticipation
import com.naver.series.domain.repository.event.EventDetailRepository
import javax.inject.Inject

/**
 * 이벤트 참여
 */
class GetEventParticipationStatusUseCase @Inject constructor(
    private val eventDetailRepository: EventDetailRepository
): CoroutineUseCase<GetEventParticipationStatusUseCase.Params, EventParticipation?>() {
    data class Params(val eventNo: Long)

    override suspend fun execute(parameters: Params): EventParticipation? {
        /**
         * Calls getEventParticipationStatus rather than a read, so each execution is not a plain lookup. The
         * returned EventParticipation comes from that call.
         */
        return eventDetailRepository.getEventParticipationStatus(parameters.eventNo)
    }

}
