/*
 * Writes messages to Android's Log under one tag and passes each one to an optional callback with
 * the level constant, text and exception. Debug-level messages reach only the callback. Exceptions
 * logged with context get the load and style names and any metadata appended.
 */
package com.cymenix.android.compose.epubreader.core.logger

import android.util.Log

/**
 * Default implementation of [EPubLoggerInterface] backed by Android's `Log` + optional callback.
 */
internal class EPubLoggerImpl : EPubLoggerInterface {
    private var callback: ((Int, String, Exception?) -> Unit)? = null
    var loadName: String = ""
        private set
    var styleName: String = ""
        private set
    var metadata: Map<*, *> = emptyMap<Any, Any>()
        private set

    /**
     * With metadata {book=a, page=3}, a message M becomes "M\n\n[META] book=a, page=3"; empty
     * metadata returns the message unchanged.
     */
    private fun appendMetadata(message: String): String {
        if (metadata.isEmpty()) return message
        return "$message\n\n[META] " +
            metadata.entries.joinToString(", ") { (key, value) ->
                "$key=$value"
            }
    }

    override fun warn(message: String) {
        Log.w("[SDK]EPUB", message)
        callback?.invoke(Log.WARN, message, null)
    }

    override fun error(message: String) {
        Log.e("[SDK]EPUB", message)
        callback?.invoke(Log.ERROR, message, null)
    }

    override fun debug(message: String) {
        callback?.invoke(Log.DEBUG, message, null)
    }

    override fun setMetadata(metadata: Map<*, *>) {
        this.metadata = metadata
    }

    override fun logExceptionWithContext(exception: Exception) {
        val baseMessage = exception.message ?: exception.toString()
        val contextFiles = "load:$loadName\nstyle:$styleName"
        val msg = appendMetadata("$baseMessage\n\n$contextFiles")
        // Unlike logException, the exception goes to the callback but is not passed to Log.e, so
        // no stack trace is printed.
        Log.e("[SDK]EPUB", msg)
        callback?.invoke(Log.ERROR, msg, exception)
    }

    override fun logException(exception: Exception) {
        val msg = exception.message ?: exception.toString()
        Log.e("[SDK]EPUB", msg, exception)
        callback?.invoke(Log.ERROR, msg, exception)
    }

    override fun setCallback(callback: ((Int, String, Exception?) -> Unit)?) {
        this.callback = callback
    }

    override fun notifyDebug(message: String) {
        callback?.invoke(Log.DEBUG, message, null)
    }

    override fun logWarning(message: String) {
        Log.w("[SDK]EPUB", message)
        callback?.invoke(Log.WARN, message, null)
    }
}
