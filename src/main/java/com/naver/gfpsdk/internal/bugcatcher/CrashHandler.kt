/*
 * Uncaught-exception handler that runs block on the crash and then passes it to the earlier
 * handler, which still runs if block throws.
 */
package com.naver.gfpsdk.internal.bugcatcher

class CrashHandler(
    private val previousHandler: Thread.UncaughtExceptionHandler?,
    private val block: (Throwable) -> Unit
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, th: Throwable) {
        try {
            block(th)
            previousHandler?.uncaughtException(t, th)
        } catch (_: Throwable) {
            previousHandler?.uncaughtException(t, th)
        }
    }
}
