/*
 * Puts a ChainingExceptionHandler in place as the process-wide default uncaught exception handler,
 * wrapping the handler that was default before.
 */
package com.naver.ads.internal

import com.naver.ads.inspector.EventCrawler
import com.naver.ads.inspector.EventHub
import java.util.concurrent.atomic.AtomicBoolean

internal class UncaughtExceptionCrawler : EventCrawler {

    override fun crawl(hub: EventHub) {
        // Because the flag is in the companion, the hook is installed once per process across all
        // instances, and the hub is not used.
        if (hookInstalled.compareAndSet(false, true)) {
            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            val chainingHandler = ChainingExceptionHandler(previousHandler)
            Thread.setDefaultUncaughtExceptionHandler(chainingHandler)
        }
    }

    companion object {
        private val hookInstalled: AtomicBoolean = AtomicBoolean(false)
    }
}
