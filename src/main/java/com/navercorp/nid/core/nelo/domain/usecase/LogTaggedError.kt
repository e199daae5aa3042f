/*
 * Logs the exception as an error under a message prefixed with its tag, e.g. tag Login gives
 * Login::message.
 */
package com.navercorp.nid.core.nelo.domain.usecase

suspend fun LogTaggedError(
    tag: String,
    message: String,
    exception: Exception
) {
    val messageWithTag = "$tag::$message"
    NidNelo.repository.error(messageWithTag, exception)
}
