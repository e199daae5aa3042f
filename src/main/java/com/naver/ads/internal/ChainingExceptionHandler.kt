/*
 * Passes each uncaught throwable to CrashReporter.reportCrash, then to the handler that was the
 * default before this one, if there was one.
 */
package com.naver.ads.internal

internal class ChainingExceptionHandler(
    private val previousHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            CrashReporter.reportCrash(throwable)
            previousHandler?.uncaughtException(thread, throwable)
        } catch (t: Throwable) {
            previousHandler?.uncaughtException(thread, throwable)
        }
    }
}
