/*
 * Returns the participation progress for one event number by passing it straight to
 * EventParticipationRepository.getEventParticipationProgress.
 */
package com.naver.series.domain.event.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.event.EventParticipationProgress
import com.naver.series.domain.repository.common.EventParticipationRepository
import javax.inject.Inject

/**
 * 이벤트 목표 참여 상태& 현재 이벤트 상태
 */
class GetEventParticipationProgressUseCase @Inject constructor(
    private val eventParticipationRepository: EventParticipationRepository
): CoroutineUseCase<Long, EventParticipationProgress>() {
    /**
     * parameters is the event number, and no check is made on it before the repository call.
     */
    override suspend fun execute(parameters: Long): EventParticipationProgress {
        return eventParticipationRepository.getEventParticipationProgress(parameters)
    }
}
