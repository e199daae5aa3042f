/*
 * Runs work nodes on an executor while capping how many are in flight, and delivers each result or
 * error on the main thread. enqueue adds nodes to a waiting deque and calls dispatchNodes. Under
 * the queue's lock, dispatchNodes moves waiting nodes into running up to maxConcurrent, then hands
 * them to the executor. When a BaseWorkNode completes, finish frees its slot, queues its next node
 * and dispatches again. IO_WORK_QUEUE caps at 64 over a growing thread pool.
 */
package com.naver.gfpsdk.internal

import android.os.Handler
import android.os.Looper

import androidx.annotation.RestrictTo
import androidx.annotation.UiThread

import com.naver.ads.util.Validate

import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.FutureTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class WorkQueue(
    private val maxConcurrent: Int, private val executor: Executor
) {

    interface WorkNode {
        fun getRunnable(): Runnable
        fun internalError(exception: Exception)
    }

    /**
     * Its runnable is a FutureTask over call, and apply runs on a worker thread. Onto the main
     * looper, at most one of onResponse or onFailure is posted per node.
     */
    abstract class BaseWorkNode<T>(
        private val workQueue: WorkQueue, private val item: WorkNodeItem
    ) : WorkNode, Callable<T> {
        final override fun getRunnable(): Runnable {
            return futureTask
        }

        /**
         * finish puts this node into the waiting deque when the current one completes. When it is
         * null, nothing follows.
         */
        var next: BaseWorkNode<T>? = null
            private set

        private val lazyFutureTask: Lazy<FutureTask<T>> = lazy {
            object : FutureTask<T>(this) {
                /**
                 * Runs however the task ends. get rethrows a thrown apply or a cancellation as an
                 * exception, and that exception goes to internalError instead of a response.
                 */
                override fun done() {
                    try {
                        deliverResponse(get())
                    } catch (e: Exception) {
                        internalError(e)
                    }
                }
            }
        }
        private val futureTask: FutureTask<T>
            get() = lazyFutureTask.value

        @UiThread
        protected abstract fun onFailure(exception: Exception)

        @UiThread
        protected abstract fun onResponse(response: T)

        @Throws(Exception::class)
        protected abstract fun apply(): T

        /**
         * Only the first of deliverResponse or internalError to swap this from false to true
         * finishes the node and posts a callback. Later calls do nothing.
         */
        private val completed = AtomicBoolean(false)

        private fun deliverResponse(response: T) {
            if (!completed.getAndSet(true)) {
                finish()
                workQueue.mainHandler.post {
                    onResponse(response)
                }
            }
        }

        final override fun internalError(exception: Exception) {
            if (!completed.getAndSet(true)) {
                finish()
                workQueue.mainHandler.post {
                    onFailure(exception)
                }
            }
        }

        /**
         * Locks the same monitor that enqueue and dispatchNodes use. dispatchNodes re-enters it,
         * so here new nodes reach the executor while the lock is still held.
         */
        private fun finish() {
            synchronized(workQueue) {
                next?.let { workQueue.waitingNodes.add(it) }
                workQueue.runningNodes.remove(this)
                workQueue.dispatchNodes()
            }
        }

        @Throws(Exception::class)
        final override fun call(): T {
            // Cancelling here makes done report a cancellation, and so onFailure. apply still
            // runs, but its result can no longer be set on the task.
            if (item.isCancellationRequest) {
                futureTask.cancel(true)
            }
            return apply()
        }

        @Throws(Exception::class)
        internal fun get(): T {
            return futureTask.get()
        }
    }

    // Nodes waiting to be handed to the executor.
    private val waitingNodes = ArrayDeque<WorkNode>()

    // The set of all requests currently being processed by this WorkQueue.
    private val runningNodes = ArrayDeque<WorkNode>()

    // The handler provided to each response node, in order to deliver responses.
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Example: with maxConcurrent 2, one node running and three waiting, the loop moves one node.
     * The other two wait until a finish frees a slot.
     */
    private fun dispatchNodes() {
        val list = mutableListOf<WorkNode>()
        synchronized(this) {
            while (runningNodes.size < maxConcurrent &&
                waitingNodes.isNotEmpty()
            ) {
                // Waiting nodes are taken oldest first. If A, B and C wait with one free slot, A
                // runs first.
                val workNode = waitingNodes.removeFirstOrNull()
                if (workNode != null) {
                    runningNodes.add(workNode)
                    list.add(workNode)
                }
            }
        }
        // Executed outside the lock, so a slow executor does not block enqueue on other threads.
        list.forEach {
            try {
                executor.execute(it.getRunnable())
            } catch (e: RejectedExecutionException) {
                it.internalError(InterruptedException("Executor rejected."))
            } catch (e: Exception) {
                it.internalError(RuntimeException("ExecutorService: schedule failed.", e))
            }
        }
    }

    @Throws(Exception::class)
    fun enqueue(workNode: WorkNode) {
        synchronized(this) {
            waitingNodes.add(workNode)
        }
        dispatchNodes()
    }

    fun enqueue(workNodes: List<WorkNode>) {
        Validate.checkCollectionNotEmpty(workNodes, "workNodes")
        synchronized(this) { waitingNodes.addAll(workNodes) }
        dispatchNodes()
    }

    companion object {
        @JvmField
        val IO_WORK_QUEUE: WorkQueue
        private val LOG_TAG = WorkQueue::class.java.simpleName
        private var backupExecutorQueue: LinkedBlockingQueue<Runnable>? = null
        private var backupExecutor: ThreadPoolExecutor? = null
        /**
         * Both pools share this factory, so thread names number on across them, as #1, #2 and so
         * on.
         */
        private val threadFactory: ThreadFactory = object : ThreadFactory {
            private val threadCounter = AtomicInteger(1)
            override fun newThread(r: Runnable?): Thread {
                return Thread(
                    r, "WorkQueue Thread #" + threadCounter.getAndIncrement()
                )
            }
        }

        // Rejected work is handed to a lazily created fixed-size backup executor.
        private val RUN_ON_SERIAL_POLICY: RejectedExecutionHandler =
            RejectedExecutionHandler { runnable, _ ->
                GfpLogger.w(LOG_TAG, "Exceeded ThreadPoolExecutor pool size")
                // The lock keeps concurrent rejections from building two backup pools. The backup
                // pool has five threads and an unbounded queue, so extra rejected work waits
                // there.
                synchronized(this) {
                    if (backupExecutor == null) {
                        backupExecutorQueue = LinkedBlockingQueue()
                        backupExecutor = ThreadPoolExecutor(
                            5, 5,
                            60, TimeUnit.SECONDS,
                            backupExecutorQueue!!, threadFactory
                        ).apply {
                            allowCoreThreadTimeOut(true)
                        }
                    }
                }
                backupExecutor?.execute(runnable)
            }
        private val ioExecutor: ExecutorService
        /**
         * Cap on running nodes, enforced by dispatchNodes rather than by the pool.
         */
        private val ioMaxConcurrent = 64

        init {
            // A synchronous queue holds no tasks, so each task needs a free thread or a new one.
            // With a maximum of Int.MAX_VALUE, new threads can be added, and idle threads beyond
            // the one core thread end after 60 seconds.
            ioExecutor = ThreadPoolExecutor(
                1,
                Int.MAX_VALUE,
                60, TimeUnit.SECONDS,
                SynchronousQueue(),
                threadFactory
            ).apply {
                setRejectedExecutionHandler(RUN_ON_SERIAL_POLICY)
            }
            IO_WORK_QUEUE = WorkQueue(ioMaxConcurrent, ioExecutor)
        }
    }
}
