/*
 * Random-event participation failure that needs both an error message and a cause, and forwards
 * both to ServiceOperationError.
 */
package com.naver.series.domain.exception.event

import com.naver.series.domain.exception.ServiceOperationError

class RandomEventParticipationException(errorMessage: String, cause: Throwable) :
    ServiceOperationError(errorMessage, cause)
