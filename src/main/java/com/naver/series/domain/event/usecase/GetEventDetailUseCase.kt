/*
 * Returns the repository's Flow of event details for an event number and an optional chat
 * sequence.
 */
package com.naver.series.domain.event.usecase

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.data.repository.event.EventDetailRepository
import com.naver.series.domain.model.event.EventDetail

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetEventDetailUseCase @Inject constructor(private val eventDetailRepository: EventDetailRepository) :
    UseCase<GetEventDetailUseCase.Params, Flow<EventDetail>>() {
    /**
     * Not suspending, because it only hands back the Flow that the repository builds.
     */
    override fun execute(parameters: Params): Flow<EventDetail> =
        eventDetailRepository.getEventDetail(parameters.eventNo, parameters.chatSequence)

    /**
     * chatSequence may be null and is passed on as it is.
     */
    data class Params(val eventNo: Long, val chatSequence: Long?)
}
