/*
 * Base exception whose message is always null, because nothing in the class sets messageText.
 */
package com.cymenix.android.compose.epubreader.tts.engine.exception

open class EPubReaderTTSException : Exception() {
    private var messageText: String? = null
    override val message: String? get() = messageText
}
