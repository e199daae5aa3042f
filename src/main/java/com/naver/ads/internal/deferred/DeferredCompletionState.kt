/*
 * Holds the outcome of an asynchronous operation: a result, an exception or cancellation, set once
 * under a lock. Callbacks and continuations all become AwaitListeners that wait in a queue until
 * completion. complete drains that queue exactly once, and addListener runs a listener at once
 * when the deferred is already done. The try, set and cancel methods are the producer side; the
 * getters and add methods are the consumer side.
 */
package com.naver.ads.internal.deferred

import com.naver.ads.deferred.CanceledCallback
import com.naver.ads.deferred.CompleteCallback
import com.naver.ads.deferred.Continuation
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.DeferredExecutors
import com.naver.ads.deferred.FailureCallback
import com.naver.ads.deferred.RuntimeExecutionException
import com.naver.ads.deferred.SuccessCallback
import com.naver.ads.util.Validate
import java.util.concurrent.Executor

/**
 * The [Deferred] that [com.naver.ads.deferred.DeferredCompletionSource] and
 * [com.naver.ads.deferred.Deferrer] complete. Listeners added after completion run at once; each
 * listener runs once.
 */
internal class DeferredCompletionState<TResult> : Deferred<TResult> {

    /**
     * Guards completed, the result, the exception and the listener queue. canceled is volatile, so
     * isCanceled reads it without the lock.
     */
    private val lock = Any()
    private var completed = false
    @Volatile
    private var canceled = false
    private var resultValue: TResult? = null
    private var exceptionValue: Exception? = null
    private val listeners = ArrayDeque<AwaitListener<TResult>>()

    override val isComplete: Boolean
        get() = synchronized(lock) { completed }

    /**
     * Reading the result of a failed deferred throws [RuntimeExecutionException] with its
     * exception.
     */
    override val result: TResult?
        get() = synchronized(lock) {
            exceptionValue?.let { throw RuntimeExecutionException(it) }
            resultValue
        }

    override val exception: Exception?
        get() = synchronized(lock) { exceptionValue }

    override val isCanceled: Boolean
        get() = canceled

    /**
     * A canceled deferred is complete but never successful, and neither is one holding an
     * exception.
     */
    override val isSuccessful: Boolean
        get() = synchronized(lock) { completed && !canceled && exceptionValue == null }

    override fun continueWith(continuation: Continuation<TResult, *>): Deferred<*> =
        continueWith(continuation, DeferredExecutors.IMMEDIATE_EXECUTOR)

    /**
     * The continuation runs after any outcome, whether success, failure or cancel, on the given
     * executor. Its return value completes the new deferred, and anything it throws fails it.
     */
    override fun continueWith(continuation: Continuation<TResult, *>, executor: Executor): Deferred<*> {
        val next = DeferredCompletionState<Any?>()
        return next.also {
            addListener { deferred ->
                executor.execute {
                    try {
                        next.setResult(continuation.continueWith(deferred))
                    } catch (e: Exception) {
                        next.setException(e)
                    }
                }
            }
        }
    }

    /**
     * Callbacks added without an executor go to UI_THREAD_EXECUTOR, while continueWith without one
     * uses IMMEDIATE_EXECUTOR.
     */
    override fun addCompleteCallback(callback: CompleteCallback<TResult>): Deferred<TResult> =
        addCompleteCallback(callback, DeferredExecutors.UI_THREAD_EXECUTOR)

    override fun addCompleteCallback(callback: CompleteCallback<TResult>, executor: Executor): Deferred<TResult> =
        addListener { deferred -> executor.execute { callback.onComplete(deferred) } }

    /**
     * The listener fires on every completion, but it posts the callback only when the deferred was
     * canceled.
     */
    override fun addCanceledCallback(callback: CanceledCallback<TResult>, executor: Executor): Deferred<TResult> =
        addListener { deferred -> if (deferred.isCanceled) executor.execute { callback.onCanceled() } }

    override fun addSuccessCallback(callback: SuccessCallback<TResult>): Deferred<TResult> =
        addSuccessCallback(callback, DeferredExecutors.UI_THREAD_EXECUTOR)

    override fun addSuccessCallback(callback: SuccessCallback<TResult>, executor: Executor): Deferred<TResult> =
        addListener(SuccessDispatcher(executor, callback))

    override fun addFailureCallback(callback: FailureCallback<TResult>): Deferred<TResult> =
        addFailureCallback(callback, DeferredExecutors.UI_THREAD_EXECUTOR)

    override fun addFailureCallback(callback: FailureCallback<TResult>, executor: Executor): Deferred<TResult> =
        addListener(FailureDispatcher(executor, callback))

    private fun addListener(listener: AwaitListener<TResult>): Deferred<TResult> {
        // Queueing and reading completed happen under the same lock that complete uses, so a
        // listener can't be added between the queue being drained and completed being set, where
        // it would never run.
        val runNow = synchronized(lock) {
            if (!completed) listeners.addLast(listener)
            completed
        }
        if (runNow) listener.onComplete(this)
        return this
    }

    /**
     * Returns false without running block when the deferred has already completed, so the first
     * result, exception or cancel wins. Listeners are copied and cleared under the lock and then
     * run outside it, each once, so a slow listener doesn't hold up other threads that read this
     * deferred.
     */
    private fun complete(block: () -> Unit): Boolean {
        val toRun = synchronized(lock) {
            if (completed) return false
            block()
            completed = true
            listeners.toList().also { listeners.clear() }
        }
        toRun.forEach { it.onComplete(this) }
        return true
    }

    fun trySetResult(result: TResult?): Boolean = complete { resultValue = result }

    fun trySetException(exception: Exception?): Boolean = complete { exceptionValue = exception }

    /**
     * Fails through Validate.checkState when trySetResult returns false, that is, when the
     * deferred had already completed. Use trySetResult to ignore a second outcome.
     */
    fun setResult(result: TResult?) {
        Validate.checkState(trySetResult(result), "Cannot set the result.")
    }

    fun setException(exception: Exception?) {
        Validate.checkState(trySetException(exception), "Cannot set the exception.")
    }

    /**
     * Same as [setException], under the name the completion source uses for errors.
     */
    fun setError(error: Exception?) = setException(error)

    /**
     * Cancels the deferred unless it has already completed.
     */
    fun cancel(): Boolean = complete { canceled = true }

    /**
     * Like setResult, this fails when cancel returns false because the deferred had already
     * completed.
     */
    fun setCanceled() {
        Validate.checkState(cancel(), "Cannot cancel the deferred.")
    }
}
