/*
 * Signals a failed service operation that needs a safety measure, carrying a message for the user
 * and the measure's URL and passing the underlying cause up to ServiceOperationError.
 */
package com.naver.series.domain.model.secure

import com.naver.series.core.exception.ServiceOperationError

class SafetyMeasureRequiredException(
    cause: Throwable?,
    val userMessage: String,
    val safetyMeasureUrl: String
) : ServiceOperationError(cause = cause)
