/*
 * Submits participation in a ticket event by passing the ticket's event number, contents number
 * and ticket sequence to the event-detail repository, then returns its TicketEventResult once that
 * suspending call finishes.
 */
package com.naver.series.domain.event.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.event.EventTicket
import com.naver.series.domain.model.event.TicketEventResult
import com.naver.series.domain.repository.event.EventDetailRepository
import javax.inject.Inject

class ParticipateTicketEventUseCase @Inject constructor(
    private val repo: EventDetailRepository
) : CoroutineUseCase<ParticipateTicketEventUseCase.Params, TicketEventResult>() {

    data class Params(val ticket: EventTicket)

    override suspend fun execute(parameters: Params): TicketEventResult {
        return parameters.run {
            repo.postTicketEvent(ticket.eventNo, ticket.contentsNo, ticket.ticketSequence)
        }
    }
}
