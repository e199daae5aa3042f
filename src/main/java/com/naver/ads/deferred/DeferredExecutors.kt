/*
 * Supplies the executors that Deferred work runs on: posting to the main looper, running inline,
 * or wrapping each Runnable in a node enqueued on DeferredQueue.limitedQueue.
 * BACKGROUND_EXECUTOR_FOR_QUEUE has one core thread, a maximum of Integer.MAX_VALUE and a
 * SynchronousQueue. Each submission therefore hands off to an idle thread or starts a new one.
 * Rejected tasks go to executeRejected, which builds a backup pool once and forwards them there.
 * The three public executors are each created lazily, once.
 */
package com.naver.ads.deferred

import android.os.Handler
import android.os.Looper
import com.naver.ads.NasLogger
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object DeferredExecutors {
    private val LOG_TAG = DeferredExecutors::class.java.simpleName

    class UiThreadExecutor : Executor {
        private val mainHandler: Handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            mainHandler.post(command)
        }
    }

    class ImmediateExecutor : Executor {
        override fun execute(command: Runnable) {
            command.run()
        }
    }

    class BackgroundExecutor : Executor {
        override fun execute(command: Runnable) {
            // Each command gets a new BackgroundDeferredNode bound to limitedQueue; the queue
            // decides when to run it via asRunnable.
            DeferredQueue.limitedQueue.enqueue(BackgroundDeferredNode(DeferredQueue.limitedQueue, command))
        }
    }

    internal class BackgroundDeferredNode(
        private val queue: DeferredQueue,
        private val command: Runnable
    ) : DeferredNode, Callable<Any?> {
        private val completed = AtomicBoolean(false)

        private val futureTask: FutureTask<Any?> by lazy {
            object : FutureTask<Any?>(this) {
                /**
                 * get() is never called here, so an exception thrown by command stays inside the
                 * future and the node is still finished normally. Only an exception from finish
                 * itself reaches fail.
                 */
                override fun done() {
                    try {
                        finishFromFuture()
                    } catch (exception: Exception) {
                        fail(exception)
                    }
                }
            }
        }

        override fun call(): Any? {
            command.run()
            return null
        }

        override val isCompleted: Boolean
            get() = completed.get()

        override fun fail(exception: Exception) {
            queue.removeRunning(this)
            completed.set(true)
        }

        override fun asRunnable(): Runnable = futureTask

        private fun finishFromFuture() {
            finish()
        }

        fun finish() {
            queue.removeRunning(this)
            completed.set(true)
        }
    }


    private var backupExecutor: ThreadPoolExecutor? = null
    /**
     * Assigned only inside executeRejected's synchronized block, just before backupExecutor is
     * created.
     */
    private lateinit var backupExecutorQueue: LinkedBlockingQueue<Runnable>

    private val threadFactory: ThreadFactory = object : ThreadFactory {
        // Shared by both pools, so thread names count up across them: #1, #2, and so on.
        private val threadNumber = AtomicInteger(1)
        override fun newThread(r: Runnable): Thread {
            return Thread(r, "WorkQueue Thread #" + threadNumber.getAndIncrement())
        }
    }

    private val rejectedExecutionHandler: RejectedExecutionHandler =
        RejectedExecutionHandler { r, executor -> executeRejected(r, executor) }

    val BACKGROUND_EXECUTOR_FOR_QUEUE: ThreadPoolExecutor by lazy {
        ThreadPoolExecutor(
            1, Integer.MAX_VALUE,
            60L, TimeUnit.SECONDS,
            SynchronousQueue(),
            threadFactory
        ).apply {
            rejectedExecutionHandler = this@DeferredExecutors.rejectedExecutionHandler
        }
    }

    private fun executeRejected(r: Runnable, executor: ThreadPoolExecutor) {
        NasLogger.w(LOG_TAG, "Exceeded ThreadPoolExecutor pool size")
        // Locks on the object so that concurrent rejections create only one backup pool.
        synchronized(this) {
            if (backupExecutor == null) {
                backupExecutorQueue = LinkedBlockingQueue()
                // Five fixed threads over an unbounded LinkedBlockingQueue. Once all five are
                // busy, further tasks wait in the queue rather than being rejected.
                backupExecutor = ThreadPoolExecutor(
                    5, 5,
                    60L, TimeUnit.SECONDS,
                    backupExecutorQueue,
                    threadFactory
                ).apply {
                    // Lets even the core threads stop after 60 seconds idle, so an unused backup
                    // pool drops to zero threads.
                    allowCoreThreadTimeOut(true)
                }
            }
        }

        // Runs outside the lock. backupExecutor is non-null here because the block above ensures
        // it.
        backupExecutor?.execute(r)
    }

    @JvmStatic
    val UI_THREAD_EXECUTOR: Executor by lazy { UiThreadExecutor() }

    @JvmStatic
    val IMMEDIATE_EXECUTOR: Executor by lazy { ImmediateExecutor() }

    @JvmStatic
    val BACKGROUND_EXECUTOR: Executor by lazy { BackgroundExecutor() }
}
