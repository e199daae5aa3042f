/*
 * Logs the message at info level, prefixed with its tag as tag::message.
 */
package com.navercorp.nid.core.nelo.domain.usecase

suspend fun LogTaggedInfo(tag: String, message: String) {
    val messageWithTag = "$tag::$message"
    NidNelo.repository.info(messageWithTag)
}
