/*
 * Builds Deferred values on DeferredCompletionState: call runs a Callable on an executor and
 * stores its value or its exception, while forResult, forException and forCanceled return states
 * that are already settled. Both await methods block the calling thread. If the deferred is not
 * yet complete, they attach one AwaitListener for success, failure and cancel, and its
 * single-count latch releases the waiting thread. resultOrThrow then turns the final state into a
 * returned value or a thrown exception.
 */
package com.naver.ads.deferred

import androidx.annotation.VisibleForTesting
import com.naver.ads.internal.deferred.DeferredCompletionState
import com.naver.ads.util.checkNotMainThread
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

object Deferrer {

    @JvmStatic
    @JvmOverloads
    fun <TResult> call(
        callable: Callable<TResult>,
        executor: Executor = DeferredExecutors.UI_THREAD_EXECUTOR,
    ): Deferred<TResult> {
        val task = DeferredCompletionState<TResult>()
        executor.execute {
            try {
                // Any Exception from the callable becomes the deferred's failure. Other Throwables
                // are wrapped in a RuntimeException, so they also settle the deferred as failed.
                task.setResult(callable.call())
            } catch (exception: Exception) {
                task.setException(exception)
            } catch (throwable: Throwable) {
                task.setException(RuntimeException(throwable))
            }
        }
        return task
    }

    @JvmStatic
    fun <TResult> callInBackground(callable: Callable<TResult>): Deferred<TResult> {
        return call(callable, DeferredExecutors.BACKGROUND_EXECUTOR)
    }

    @JvmStatic
    fun <TResult> forResult(result: TResult?): Deferred<TResult> {
        val task = DeferredCompletionState<TResult>()
        task.setResult(result)
        return task
    }

    @JvmStatic
    fun <TResult> forException(exception: Exception?): Deferred<TResult> {
        val task = DeferredCompletionState<TResult>()
        task.setException(exception)
        return task
    }

    @JvmStatic
    fun <TResult> forCanceled(): Deferred<TResult> {
        val task = DeferredCompletionState<TResult>()
        task.setCanceled()
        return task
    }

    @JvmStatic
    fun <TResult> await(deferred: Deferred<TResult>): TResult? {
        // The untimed wait has no limit. checkNotMainThread guards it against the main thread, and
        // the timed overload makes no such check.
        checkNotMainThread()

        // A deferred that is already complete is read directly, with no callbacks attached.
        if (deferred.isComplete) {
            return resultOrThrow(deferred) as TResult?
        }

        val deferredWaitListener = AwaitListener<TResult>()
        attachListener(deferred, deferredWaitListener)
        deferredWaitListener.await()

        return resultOrThrow(deferred) as TResult?
    }

    @JvmStatic
    @Throws(InterruptedException::class, TimeoutException::class)
    fun <TResult> await(deferred: Deferred<TResult>, timeout: Long): TResult? {
        if (deferred.isComplete) {
            return resultOrThrow(deferred) as TResult?
        }

        val deferredWaitListener = AwaitListener<TResult>()
        attachListener(deferred, deferredWaitListener)
        // The timeout is in milliseconds, and awaitTimeout returns false if the latch is not
        // released in time. For example, with timeout 500 and the deferred still pending after 500
        // ms, a TimeoutException is thrown.
        if (deferredWaitListener.awaitTimeout(timeout)) {
            return resultOrThrow(deferred) as TResult?
        }
        throw TimeoutException("Timed out waiting for Deferred.")
    }

    /**
     * Success returns result, which may be null. Cancel throws CancellationException. Any other
     * state throws ExecutionException wrapping deferred.exception.
     */
    fun resultOrThrow(deferred: Deferred<*>): Any? =
        when {
            deferred.isSuccessful -> deferred.result
            deferred.isCanceled -> throw CancellationException("Deferred is already canceled.")
            else -> throw ExecutionException(deferred.exception)
        }

    private fun <TResult> attachListener(
        deferred: Deferred<TResult>,
        deferredWaitListener: AwaitListener<TResult>,
    ) {
        // All three outcomes are registered, so whichever one the deferred reaches releases the
        // waiter.
        deferred.addSuccessCallback(deferredWaitListener, DeferredExecutors.IMMEDIATE_EXECUTOR)

        deferred.addFailureCallback(deferredWaitListener, DeferredExecutors.IMMEDIATE_EXECUTOR)

        deferred.addCanceledCallback(deferredWaitListener, DeferredExecutors.IMMEDIATE_EXECUTOR)
    }


    @VisibleForTesting
    internal class AwaitListener<TResult> : SuccessCallback<TResult>, FailureCallback<TResult>,
        CanceledCallback<TResult> {
        /**
         * With a count of one, the first success, failure or cancel releases every waiting thread,
         * and later count-downs change nothing.
         */
        private val latch = CountDownLatch(1)

        fun await() {
            latch.await()
        }

        @Throws(InterruptedException::class)
        fun awaitTimeout(timeout: Long): Boolean {
            return latch.await(timeout, TimeUnit.MILLISECONDS)
        }

        override fun onCanceled() {
            latch.countDown()
        }

        override fun onFailure(e: Exception) {
            latch.countDown()
        }

        override fun onSuccess(result: TResult) {
            latch.countDown()
        }
    }
}
