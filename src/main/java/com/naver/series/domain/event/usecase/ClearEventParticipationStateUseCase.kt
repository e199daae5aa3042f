/*
 * Clears stored event participation by delegating to
 * EventParticipationRepository.clearEventParticipation; it takes no input and returns nothing.
 */
package com.naver.series.domain.event.usecase

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.common.EventParticipationRepository
import javax.inject.Inject

/**
 * 이벤트 참여이력 초기화
 */
class ClearEventParticipationStateUseCase @Inject constructor(
    private val eventParticipationRepository: EventParticipationRepository
) : UseCase<Unit, Unit>() {

    /**
     * execute is a plain function here, so the repository call is made directly on the caller's
     * thread.
     */
    override fun execute(parameters: Unit) {
        eventParticipationRepository.clearEventParticipation()
    }
}
