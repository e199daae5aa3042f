/*
 * Base exception whose errorMessage lives in its own field, while Exception's message comes only
 * from the cause.
 */
package com.naver.series.domain.exception

open class ServiceOperationError(val errorMessage: String? = null, cause: Throwable? = null) : Exception(cause)
