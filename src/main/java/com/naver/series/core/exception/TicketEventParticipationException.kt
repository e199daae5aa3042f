/*
 * The message becomes ServiceOperationError.errorMessage, while only the cause reaches the
 * Exception constructor.
 */
package com.naver.series.core.exception

class TicketEventParticipationException(
   message: String, cause: Throwable
) : ServiceOperationError(message, cause)
