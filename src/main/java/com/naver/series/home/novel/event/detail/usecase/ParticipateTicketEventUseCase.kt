/*
 * Joins a ticket event: execute casts its parameter to a Triple, and participateTicketEvent passes
 * the first, second and third values, in that order, to the repository call that yields the
 * TicketEventResult.
 */
package com.naver.series.home.novel.event.detail.usecase

import com.naver.series.common.usecase.UseCase
import com.naver.series.home.novel.event.detail.EventDetailRepository
import com.naver.series.home.novel.event.model.TicketEventResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * 티켓 이벤트 참여 용 UseCase
 */
class ParticipateTicketEventUseCase @Inject constructor(repository: EventDetailRepository) : UseCase<Any?, TicketEventResult>(Dispatchers.IO) {
    private val repository = repository

    override suspend fun execute(parameter: Any?): TicketEventResult {
        // Type arguments are erased, so only Triple itself is checked here; wrong element types
        // fail later when a value is read.
        @Suppress("UNCHECKED_CAST")
        return participateTicketEvent(parameter as Triple<Long, Int, Long>)
    }

    protected suspend fun participateTicketEvent(params: Triple<Long, Int, Long>): TicketEventResult {
        return repository.participateTicketEvent(params.first, params.second, params.third)
    }
}
