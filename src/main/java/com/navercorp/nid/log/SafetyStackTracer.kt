package com.navercorp.nid.log

/**
 * Logs a caught exception with its stack trace; never throws, whatever the logger does.
 */
object SafetyStackTracer {
    @JvmStatic
    fun print(tag: String, throwable: Throwable) {
        runCatching { NidLog.w(tag, throwable) }
    }
}
