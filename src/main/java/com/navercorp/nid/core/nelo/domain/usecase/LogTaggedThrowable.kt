/*
 * Logs an error for any Throwable under a tag::message prefix.
 */
package com.navercorp.nid.core.nelo.domain.usecase

suspend fun LogTaggedThrowable(
    tag: String,
    message: String,
    throwable: Throwable
) {
    val messageWithTag = "$tag::$message"
    // Wraps the throwable as the cause of a new Exception, because the repository's error call
    // takes an Exception.
    val exception = Exception(throwable)
    NidNelo.repository.error(messageWithTag, exception)
}
