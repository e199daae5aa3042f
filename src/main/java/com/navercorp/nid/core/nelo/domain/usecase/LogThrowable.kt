/*
 * Logs an untagged error by wrapping the Throwable as the cause of a new Exception.
 */
package com.navercorp.nid.core.nelo.domain.usecase

suspend fun LogThrowable(message: String, throwable: Throwable) {
    val exception = Exception(throwable)
    NidNelo.repository.error(message, exception)
}
