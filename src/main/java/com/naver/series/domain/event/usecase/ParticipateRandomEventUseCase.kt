package com.naver.series.domain.event.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.event.RandomEvent
import com.naver.series.domain.repository.event.EventDetailRepository
import javax.inject.Inject

class ParticipateRandomEventUseCase @Inject constructor(
    private val repo: EventDetailRepository
) : CoroutineUseCase<Long, RandomEvent>() {

    /**
     * The parameter is the event number; the result is whatever postRandomEvent returns for it.

     */
    override suspend fun execute(parameters: Long): RandomEvent {
        return repo.postRandomEvent(parameters)
    }
}
