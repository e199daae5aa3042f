package com.naver.gfpsdk.internal.deferred

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmField

/**
 * Executor based on ThreadPoolExecutor for running tasks in background and provides an Executor that executes tasks on
 * main thread
 */
object DeferredExecutors {

    private val cpuCount = Runtime.getRuntime().availableProcessors()
    /**
     * There are at least two core threads even on one CPU. For example, 4 CPUs give 4 core and 9
     * maximum threads.
     */
    private val corePoolSize = cpuCount.coerceAtLeast(2)
    private val maxPoolSize = cpuCount * 2 + 1

    /**
     * With an unbounded queue, the pool does not grow past the core size. Idle core threads exit
     * after one second.
     */
    @JvmField
    val BACKGROUND_EXECUTOR: Executor = ThreadPoolExecutor(
        corePoolSize, maxPoolSize, 1, TimeUnit.SECONDS, LinkedBlockingQueue()
    ).apply { allowCoreThreadTimeOut(true) }

    /**
     * An [Executor] that executes tasks on main thread.
     */
    @JvmField
    val UI_THREAD_EXECUTOR: Executor = UiThreadExecutor()

    class UiThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            // A task is always posted, even from the main thread, so it runs later rather than
            // inline.
            handler.post(command)
        }
    }

    /**
     * An [Executor] that executes tasks immediately.
     */
    @JvmField
    val IMMEDIATE_EXECUTOR: Executor = ImmediateExecutor()

    class ImmediateExecutor : Executor {
        // The task runs on the caller's thread before execute returns.
        override fun execute(command: Runnable) {
            command.run()
        }
    }
}
