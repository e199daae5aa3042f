/*
 * Holds the single outcome of an asynchronous operation (a result, an exception or cancellation)
 * and runs the callbacks and continuations registered against it. Each add or continue method
 * enqueues an ExecuteResult in executeResultQueue and then calls dispatchIfCompleted. Each trySet
 * method marks the deferred complete and drains the same queue, all under one lock. Because both
 * paths drain the queue, a callback registered before or after completion is still dispatched once
 * the outcome exists. The first trySet call wins, and later ones return false and change nothing.
 */
package com.naver.gfpsdk.internal.deferred

import androidx.annotation.GuardedBy
import androidx.annotation.VisibleForTesting
import com.naver.ads.util.Validate
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

/**
 * `Deferred`를 구현한 클래스입니다.
 */
class DeferredImpl<TResult> : Deferred<TResult> {

    /**
     * Guards completed, result and exception, and is also held while the queue is drained after
     * completion or registration.
     */
    private val lock = Object()

    /**
     * Set to true once, by whichever trySet method runs first; after that none of the outcome
     * fields are written again.
     */
    @GuardedBy("lock")
    @VisibleForTesting
    internal var completed = false

    /**
     * Volatile so isCanceled can read it without taking the lock; it is only written inside the
     * lock, together with completed.
     */
    @Volatile
    @VisibleForTesting
    internal var canceled = false

    @GuardedBy("lock")
    private var result: TResult? = null

    @GuardedBy("lock")
    @VisibleForTesting
    internal var exception: Exception? = null

    @VisibleForTesting
    internal val executeResultQueue = ExecuteResultQueue<TResult>()

    /**
     * Every add method returns this, so several callbacks can be chained on the same deferred.
     */
    override fun addCanceledCallback(callback: CanceledCallback, executor: Executor): Deferred<TResult> {
        executeResultQueue.enqueue(CancellationExecuteResult(executor, callback))
        dispatchIfCompleted()
        return this
    }

    override fun addCanceledCallbackInBackground(callback: CanceledCallback): Deferred<TResult> {
        return addCanceledCallback(callback, DeferredExecutors.BACKGROUND_EXECUTOR)
    }

    override fun addCompleteCallback(callback: CompleteCallback<TResult>, executor: Executor): Deferred<TResult> {
        executeResultQueue.enqueue(CompletionExecuteResult(executor, callback))
        dispatchIfCompleted()
        return this
    }

    override fun addCompleteCallbackInBackground(callback: CompleteCallback<TResult>): Deferred<TResult> {
        return addCompleteCallback(callback, DeferredExecutors.BACKGROUND_EXECUTOR)
    }

    override fun addFailureCallback(callback: FailureCallback, executor: Executor): Deferred<TResult> {
        executeResultQueue.enqueue(FailureExecuteResult(executor, callback))
        dispatchIfCompleted()
        return this
    }

    override fun addFailureCallbackInBackground(callback: FailureCallback): Deferred<TResult> {
        return addFailureCallback(callback, DeferredExecutors.BACKGROUND_EXECUTOR)
    }

    override fun addSuccessCallback(callback: SuccessCallback<in TResult>, executor: Executor): Deferred<TResult> {
        executeResultQueue.enqueue(SuccessExecuteResult(executor, callback))
        dispatchIfCompleted()
        return this
    }

    override fun addSuccessCallbackInBackground(callback: SuccessCallback<in TResult>): Deferred<TResult> {
        return addSuccessCallback(callback, DeferredExecutors.BACKGROUND_EXECUTOR)
    }

    override fun <TContinuationResult> continueWith(
        continuation: Continuation<TResult, TContinuationResult>,
        executor: Executor
    ): Deferred<TContinuationResult> {
        val continuationTask = DeferredImpl<TContinuationResult>()
        // The returned Deferred is a fresh DeferredImpl handed to ContinuationExecuteResult, so
        // calls chained on the return value attach to it rather than to this deferred.
        executeResultQueue.enqueue(ContinuationExecuteResult(executor, continuation, continuationTask))
        dispatchIfCompleted()
        return continuationTask
    }

    override fun <TContinuationResult> continueWithDeferred(
        continuation: Continuation<TResult, Deferred<TContinuationResult>>,
        executor: Executor
    ): Deferred<TContinuationResult> {
        val continuationWithTask = DeferredImpl<TContinuationResult>()
        executeResultQueue.enqueue(ContinuationWithTaskExecuteResult(executor, continuation, continuationWithTask))
        dispatchIfCompleted()
        return continuationWithTask
    }

    override fun <TContinuationResult> continueWithDeferredInBackground(
        continuation: Continuation<TResult, Deferred<TContinuationResult>>
    ): Deferred<TContinuationResult> {
        return continueWithDeferred(continuation, DeferredExecutors.BACKGROUND_EXECUTOR)
    }

    override fun <TContinuationResult> continueWithInBackground(
        continuation: Continuation<TResult, TContinuationResult>
    ): Deferred<TContinuationResult> {
        return continueWith(continuation, DeferredExecutors.BACKGROUND_EXECUTOR)
    }

    @VisibleForTesting
    internal fun dispatchIfCompleted() {
        synchronized(lock) {
            if (completed) {
                executeResultQueue.dispatchAll(this)
            }
        }
    }

    override fun getException(): Exception? {
        synchronized(lock) {
            return exception
        }
    }

    /**
     * Checks in order: an incomplete deferred fails throwIfNotCompleted, a canceled one throws
     * CancellationException, and a stored exception is rethrown wrapped in
     * RuntimeExecutionException; otherwise the stored result is returned, which may be null.
     */
    override fun getResult(): TResult? {
        synchronized(lock) {
            throwIfNotCompleted()
            throwIfCanceled()
            if (exception != null) {
                throw RuntimeExecutionException(exception!!)
            }
            return result
        }
    }

    override fun isCanceled(): Boolean {
        return canceled
    }

    override fun isComplete(): Boolean {
        synchronized(lock) {
            return completed
        }
    }

    override fun isSuccessful(): Boolean {
        synchronized(lock) {
            // For example, a deferred finished by trySetCanceled has completed and canceled both
            // true, so this returns false.
            return completed && !canceled && exception == null
        }
    }

    fun setException(exception: Exception?) {
        Validate.checkState(trySetException(exception), "Cannot set the exception")
    }

    /**
     * Like setException, a false return from trySetResult because the deferred already finished is
     * passed to Validate.checkState instead of being returned.
     */
    fun setResult(result: TResult?) {
        Validate.checkState(trySetResult(result), "Cannot set the result.")
    }

    @GuardedBy("lock")
    @VisibleForTesting
    internal fun throwIfCanceled() {
        if (canceled) {
            throw CancellationException("Deferred is already canceled.")
        }
    }

    @GuardedBy("lock")
    @VisibleForTesting
    internal fun throwIfNotCompleted() {
        Validate.checkState(completed, "Deferred is not yet completed.")
    }

    /**
     * Marks the deferred complete and canceled and leaves result and exception unset. It then
     * drains the queue so that queued callbacks see the canceled state, and returns false if any
     * outcome was already set.
     */
    fun trySetCanceled(): Boolean {
        synchronized(lock) {
            if (!completed) {
                completed = true
                canceled = true
                // Draining happens inside the lock after the state is written, so each
                // ExecuteResult that checks isSuccessful or isCanceled sees the final state.
                executeResultQueue.dispatchAll(this)
                return true
            }
            return false
        }
    }

    fun trySetException(exception: Exception?): Boolean {
        synchronized(lock) {
            if (!completed) {
                completed = true
                this.exception = exception
                executeResultQueue.dispatchAll(this)
                return true
            }
            return false
        }
    }

    fun trySetResult(result: TResult?): Boolean {
        synchronized(lock) {
            if (!completed) {
                completed = true
                this.result = result
                executeResultQueue.dispatchAll(this)
                return true
            }
            return false
        }
    }
}
