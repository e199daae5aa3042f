/*
 * Ticket-event participation failure whose message argument becomes the base class's errorMessage,
 * not Exception's message.
 */
package com.naver.series.domain.exception.event

import com.naver.series.domain.exception.ServiceOperationError

class TicketEventParticipationException(message: String, cause: Throwable) : ServiceOperationError(message, cause)
