/*
 * Creates, completes and blocks on Deferred values. call runs a Callable on an executor and
 * records its outcome into a new DeferredImpl, and the for methods return instances that are
 * already complete. await parks the calling thread on an AwaitListener latch registered as
 * success, failure and cancel callback, then turns the final state into a value or an exception
 * through getResult.
 */
package com.naver.gfpsdk.internal.deferred

import androidx.annotation.VisibleForTesting
import com.naver.ads.util.Validate
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

object Deferrer {
    @Throws(InterruptedException::class, ExecutionException::class)
    @JvmStatic
    fun <TResult> await(deferred: Deferred<TResult>): TResult? {
        // The isComplete check is only a shortcut. If the deferred finishes between that check and
        // setWaiter, the registration methods dispatch immediately, so the latch is still
        // released.
        Validate.checkNotMainThread()
        if (deferred.isComplete) {
            return getResult(deferred)
        }
        val deferredWaitListener = AwaitListener<TResult>()
        setWaiter(deferred, deferredWaitListener)
        deferredWaitListener.await()
        return getResult(deferred)
    }

    @JvmStatic
    fun <TResult> call(
        callable: Callable<TResult>,
        executor: Executor = DeferredExecutors.UI_THREAD_EXECUTOR
    ): Deferred<TResult> {
        val deferredImpl = DeferredImpl<TResult>()
        // Runs on the given executor, which defaults to the UI thread executor; the Deferred is
        // returned at once and completes when the callable ends.
        executor.execute {
            try {
                deferredImpl.setResult(callable.call())
            } catch (e: Exception) {
                deferredImpl.setException(e)
            } catch (e: Throwable) {
                // Throwables that are not Exceptions, such as an Error, are wrapped in
                // RuntimeException because the deferred only stores Exception.
                deferredImpl.setException(RuntimeException(e))
            }
        }
        return deferredImpl
    }

    @JvmStatic
    fun <TResult> callInBackground(callable: Callable<TResult>): Deferred<TResult> {
        return call(callable, DeferredExecutors.BACKGROUND_EXECUTOR)
    }

    @JvmStatic
    fun <TResult> forCanceled(): Deferred<TResult> {
        val deferredImpl = DeferredImpl<TResult>()
        // The instance is fresh, so trySetCanceled always succeeds here.
        deferredImpl.trySetCanceled()
        return deferredImpl
    }

    @JvmStatic
    fun <TResult> forException(exception: Exception?): Deferred<TResult> {
        val deferredImpl = DeferredImpl<TResult>()
        deferredImpl.setException(exception)
        return deferredImpl
    }

    @JvmStatic
    fun <TResult> forResult(result: TResult?): Deferred<TResult> {
        val deferredImpl = DeferredImpl<TResult>()
        deferredImpl.setResult(result)
        return deferredImpl
    }

    @Throws(ExecutionException::class)
    @VisibleForTesting
    internal fun <TResult> getResult(deferred: Deferred<TResult>): TResult? {
        // Maps the final state to a return or a throw. A successful deferred yields its result,
        // and a canceled one gives CancellationException. Otherwise the stored exception is
        // wrapped: a deferred failed with IOException makes await throw ExecutionException whose
        // cause is that IOException.
        if (deferred.isSuccessful) {
            return deferred.result
        }
        if (deferred.isCanceled) {
            throw CancellationException("Deferred is already canceled.")
        }
        throw ExecutionException(deferred.exception)
    }

    @VisibleForTesting
    internal fun <TResult> setWaiter(deferred: Deferred<TResult>, deferredWaitListener: AwaitListener<TResult>) {
        // All three outcomes count down the same latch, and a CountDownLatch of one ignores later
        // countdowns, so whichever callback fires first releases the waiter.
        val executor = DeferredExecutors.IMMEDIATE_EXECUTOR
        deferred.addSuccessCallback(deferredWaitListener, executor)
        deferred.addFailureCallback(deferredWaitListener, executor)
        deferred.addCanceledCallback(deferredWaitListener, executor)
    }

    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    @JvmStatic
    fun <TResult> await(deferred: Deferred<TResult>, timeout: Long): TResult? {
        if (deferred.isComplete) {
            return getResult(deferred)
        }
        val deferredWaitListener = AwaitListener<TResult>()
        setWaiter(deferred, deferredWaitListener)
        // timeout is in milliseconds. For example, with 500 and the deferred still pending after
        // half a second, this returns false and leads to TimeoutException, while the listener
        // stays registered.
        if (deferredWaitListener.await(timeout)) {
            return getResult(deferred)
        }
        throw TimeoutException("Timed out waiting for Deferred.")
    }

    /**
     * `AwaitListener`는 모든 `Deferred`의 callback을 구현하기 때문에 `await()`가 블럭되고
     * `Deferred`가 성공하거나, 실패하거나, 취소될 경우 결과를 얻을 수 있습니다.
     *
     * @param <TResult> The type of `Deferred` result.
     */
    @VisibleForTesting
    class AwaitListener<TResult> : SuccessCallback<TResult>, FailureCallback, CanceledCallback {

        /**
         * Count of one, so a single outcome callback opens it for every thread blocked in await.
         */
        private val latch = CountDownLatch(1)
        override fun onSuccess(result: TResult) {
            latch.countDown()
        }

        override fun onFailure(e: Exception) {
            latch.countDown()
        }

        override fun onCanceled() {
            latch.countDown()
        }

        @Throws(InterruptedException::class)
        fun await() {
            latch.await()
        }

        @Throws(InterruptedException::class)
        fun await(timeout: Long): Boolean {
            return latch.await(timeout, TimeUnit.MILLISECONDS)
        }
    }
}
