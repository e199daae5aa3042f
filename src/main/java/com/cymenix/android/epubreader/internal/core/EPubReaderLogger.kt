/*
 * Sends web console and SDK log messages to an optional debug listener, tagging each with a source
 * and a priority matching android.util.Log levels. Console, warning and error messages are wrapped
 * with the session ID and the last sent and received JavaScript, which callers record in the two
 * public fields. Debug messages pass through unformatted. Nothing is emitted until a listener is
 * set.
 */
package com.cymenix.android.epubreader.internal.core

import com.cymenix.android.epubreader.external.delegate.EPubReaderDebugDelegate

internal class EPubReaderLogger(
    private val readerContext: EpubReaderContext,
) {
    /**
     * Written by callers and echoed in every formatted message; both start empty.
     */
    var latestSendJS: String = ""
    var latestReceiveCallbackJS: String = ""
    private var logListener: EPubReaderDebugDelegate.LogListener? = null

    fun setOnLogListener(listener: EPubReaderDebugDelegate.LogListener) {
        logListener = listener
    }

    private fun formatMessage(message: String) =
        "sessionID: ${readerContext.sessionId}" +
            "\nlatestSend: $latestSendJS" +
            "\nlatestReceiveCallback : $latestReceiveCallbackJS" +
            "\nmessage : $message"

    fun console(message: String) {
        logListener?.log(
            source = EPubReaderDebugDelegate.LogListener.Source.WEB,
            priority = 4,
            message = formatMessage(message),
            exception = null,
        )
    }

    fun d(message: String?) {
        logListener?.log(
            source = EPubReaderDebugDelegate.LogListener.Source.SDK,
            priority = 3,
            message = message,
            exception = null,
        )
    }

    fun w(message: String?) {
        logListener?.log(
            source = EPubReaderDebugDelegate.LogListener.Source.SDK,
            priority = 5,
            message = message?.let { formatMessage(message = it) },
            exception = null,
        )
    }

    /**
     * A null exception message becomes empty text, so the session and JavaScript context is still
     * reported.
     */
    fun e(exception: Exception) {
        logListener?.log(
            source = EPubReaderDebugDelegate.LogListener.Source.SDK,
            priority = 6,
            message = formatMessage(message = exception.message.orEmpty()),
            exception = exception,
        )
    }
}
