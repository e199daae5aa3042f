package com.naver.series.domain.event.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.event.EventParticipation
import com.naver.series.domain.repository.common.EventParticipationRepository
import com.naver.series.domain.repository.event.EventDetailRepository
import javax.inject.Inject

class PostEventParticipationUseCase @Inject constructor(
    private val eventDetailRepository: EventDetailRepository,
    private val eventParticipationRepository: EventParticipationRepository
) : CoroutineUseCase<PostEventParticipationUseCase.Params, EventParticipation?>() {

    data class Params(val eventNo: Long)

    override suspend fun execute(parameters: Params) =
        with(parameters) {
            /**
             * The reward is claimed before joining. If getEventParticipationStatus then returns null, nothing here
             * undoes the claim, and null is returned.
             */
            eventDetailRepository.postEventParticipation(eventNo)
            val eventParticipation = eventDetailRepository.getEventParticipationStatus(eventNo)
            /**
             * The stored participation status is updated only when getEventParticipationStatus returns a result.
             */
            if (eventParticipation != null) {
                eventParticipationRepository.updateEventParticipation(eventNo, eventParticipation.participationStatus)
                eventParticipation
            } else null
        }
}
