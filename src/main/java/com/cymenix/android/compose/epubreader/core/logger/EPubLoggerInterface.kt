package com.cymenix.android.compose.epubreader.core.logger

/**
 * Logging contract for the library so callers can intercept logs.
 */
internal interface EPubLoggerInterface {
    /**
     * Logs a warning-level message.
     */
    fun warn(message: String)
    /**
     * Logs an error-level message.
     */
    fun error(message: String)

    /** Logs a debug-level message. */
    fun debug(message: String)

    /** Sets metadata appended to exception reports. */
    fun setMetadata(metadata: Map<*, *>)

    /** Logs an exception with the current reader context attached. */
    fun logExceptionWithContext(exception: Exception)

    /** Logs an [exception] with minimal context. */
    fun logException(exception: Exception)

    /** Installs, or clears with null, a callback that receives log level, message, and optional exception. */
    fun setCallback(callback: ((Int, String, Exception?) -> Unit)?)
    /**
     * Reports a debug message; the default implementation sends it only to the callback.
     */
    fun notifyDebug(message: String)
    /**
     * Reports a warning; the default implementation behaves like warn.
     */
    fun logWarning(message: String)
}
