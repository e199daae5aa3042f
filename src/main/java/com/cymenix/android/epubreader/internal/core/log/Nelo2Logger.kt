/*
 * Posts log messages remotely, but only when the context's appId is in LOGGABLE_APP_LIST. Each
 * d/e/w/f call prefixes the message with the latest recorded JavaScript. sendLog captures the
 * caller's stack frame, and an IO coroutine in readerScope then builds, encodes and posts the log.
 */
package com.cymenix.android.epubreader.internal.core.log

import com.cymenix.android.epubreader.internal.core.EpubReaderContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class Nelo2Logger(
    private val epubReaderContext: EpubReaderContext,
    private val readerScope: CoroutineScope,
    private val httpClient: Nelo2HttpClient,
    private val json: Json,
) {
    /**
     * Evaluated once at construction, so the appId must already be set on the context by then.
     */
    private val loggable = LOGGABLE_APP_LIST.any { it == epubReaderContext.appId }

    /**
     * Written from outside and read during formatting, so each log carries the values current at
     * the call.
     */
    var latestSendJS = ""
    var latestReceiveCallbackJS = ""

    private fun formatMessage(message: String) =
        "latestSend: $latestSendJS\nlatestReceiveCallback : $latestReceiveCallbackJS\nmessage : $message"

    private fun sendLog(logLevel: LogLevel, message: String) {
        if (loggable.not()) {
            return
        }

        // First frame outside this logger, i.e. the caller
        val selfStackTrace: StackTraceElement? =
            Throwable().stackTrace.firstOrNull { stackTraceElement -> stackTraceElement.className != Nelo2Logger::class.qualifiedName }

        // The frame is captured before launching, because the coroutine's own stack would no
        // longer contain the caller.
        readerScope.launch(Dispatchers.IO) {
            // For a caller in com.x.ReaderView, errorCode is "ReaderView" and location is the full
            // frame text.
            val log = LogBuilder(
                readerContext = epubReaderContext,
                logLevel = logLevel,
                message = message,
                errorCode = selfStackTrace?.className?.substringAfterLast(".") ?: "UNKNOWN",
                location = selfStackTrace?.toString() ?: "UNKNOWN",
            ).build()

            val jsonBody = json.encodeToString(log)
            httpClient.postMessage(jsonBody)
        }
    }

    fun d(message: String) {
        sendLog(LogLevel.DEBUG, formatMessage(message))
    }

    fun e(message: String) {
        sendLog(LogLevel.ERROR, formatMessage(message))
    }

    fun f(message: String) {
        sendLog(LogLevel.FATAL, formatMessage(message))
    }

    fun w(message: String) {
        sendLog(LogLevel.WARN, formatMessage(message))
    }

    companion object {
        val LOGGABLE_APP_LIST = arrayOf(
            "com.example.reader",
            "com.example.reader.dev",
            "com.example.reader.full",
            "com.example.reader.full.dev"
        )
    }
}
