/*
 * Logs the message at warning level, prefixed with its tag as tag::message.
 */
package com.navercorp.nid.core.nelo.domain.usecase

suspend fun LogTaggedWarning(tag: String, message: String) {
    val messageWithTag = "$tag::$message"
    NidNelo.repository.warn(messageWithTag)
}
