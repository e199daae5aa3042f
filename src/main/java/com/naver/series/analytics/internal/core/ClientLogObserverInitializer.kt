/*
 * App Startup initializer that waits for the process to first reach the started state and then
 * begins flushing queued logs. On that first onStart the observer removes itself, so the collector
 * is launched only once, in the application-wide AppScope. Values emitted by the repository's
 * logFlow are debounced, so a burst of enqueues leads to one flush.
 */
package com.naver.series.analytics.internal.core

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.Initializer
import com.naver.series.common.coroutine.AppScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class ClientLogObserverInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val loggerRepository = ClientLoggerRepositoryEntryPoints.fromContext(context)
            .loggerRepository

        val observer = object : DefaultLifecycleObserver {

            override fun onStart(owner: LifecycleOwner) {
                ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
                AppScope.launch {
                    // debounce(1000) drops any emission followed by another within 1000 ms, so
                    // only the latest value after a quiet second reaches flushLogs.
                    loggerRepository.logFlow
                        .debounce(1000)
                        .collect { logs ->
                            loggerRepository.flushLogs(logs)
                        }
                }
            }
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
