/*
 * Wraps a subclass's computeResult in a FutureTask so a DeferredQueue can run it through
 * asRunnable. When the future ends, done() reads the outcome and sends it to complete or fail.
 * Each of those calls queue.removeRunning, sets the completed flag, then posts onSuccess or
 * onFailure to the main looper. Callers may instead block on awaitResult or
 * awaitResultWithTimeout, which also call removeRunning and rethrow the exception after passing it
 * through ExceptionUtils.unwrapException. A cancellation token from the item cancels the future
 * with interruption.
 */
package com.naver.ads.deferred

import android.os.Handler
import android.os.Looper
import com.naver.ads.util.ExceptionUtils
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal abstract class CallableDeferredNode<T>(
    private val queue: DeferredQueue,
    item: DeferredNodeItem
) : DeferredNode, Callable<T> {
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Built on first access. done() runs once the future has returned, thrown or been cancelled,
     * so get() there does not block. A cancelled future makes get() throw CancellationException,
     * which takes the fail path.
     */
    private val futureTask: FutureTask<T> by lazy {
        object : FutureTask<T>(this) {
            override fun done() {
                try {
                    deliverResult(get())
                } catch (exception: Exception) {
                    fail(
                        ExceptionUtils.unwrapException(
                            exception,
                            ExecutionException::class.java
                        )
                    )
                }
            }
        }
    }
    /**
     * Set by complete and by fail, and never cleared. isCompleted becomes true before the posted
     * callback runs on the main thread.
     */
    private val completed = AtomicBoolean(false)

    init {
        // If the token comes from CancellationTokenSource and is already cancelled, register runs
        // this callback at once, during construction.
        item.cancellationToken?.register {
            cancelFuture()
        }
    }

    private fun cancelFuture() {
        // Passing true interrupts the worker thread if call() is already running; done() still
        // fires afterwards.
        futureTask.cancel(true)
    }

    private fun notifySuccess(result: T) {
        onSuccess(result)
    }

    private fun notifyFailure(exception: Exception) {
        onFailure(exception)
    }

    @Throws(IOException::class)
    override fun call(): T {
        return computeResult()
    }

    @Throws(IOException::class)
    abstract fun computeResult(): T

    override fun asRunnable(): Runnable = futureTask

    override val isCompleted: Boolean
        get() = completed.get()

    /**
     * Blocks the calling thread until the future ends. Both the success path and the exception
     * path call removeRunning.
     */
    fun awaitResult(): T {
        try {
            val result = futureTask.get()
            queue.removeRunning(this)
            return result
        } catch (exception: Exception) {
            queue.removeRunning(this)
            throw ExceptionUtils.unwrapException(
                exception,
                ExecutionException::class.java
            )
        }
    }

    fun awaitResultWithTimeout(
        timeout: Long,
        unit: TimeUnit
    ): T {
        try {
            // A TimeoutException lands in the catch block, so the node is removed and the
            // exception is rethrown, but the future itself is left running.
            val result = futureTask.get(timeout, unit)
            queue.removeRunning(this)
            return result
        } catch (exception: Exception) {
            queue.removeRunning(this)
            throw ExceptionUtils.unwrapException(
                exception,
                ExecutionException::class.java
            )
        }
    }

    /**
     * Public, so it can be called without the future finishing. onSuccess always runs later on the
     * main thread, never inline.
     */
    fun complete(result: T) {
        queue.removeRunning(this)
        completed.set(true)
        mainHandler.post {
            notifySuccess(result)
        }
    }

    private fun deliverResult(result: T) {
        complete(result)
    }

    /**
     * Also the DeferredNode hook, so the queue can fail the node. onFailure is posted to the main
     * thread.
     */
    override fun fail(exception: Exception) {
        queue.removeRunning(this)
        completed.set(true)
        mainHandler.post {
            notifyFailure(exception)
        }
    }

    abstract fun onSuccess(result: T)

    abstract fun onFailure(exception: Exception)

}
