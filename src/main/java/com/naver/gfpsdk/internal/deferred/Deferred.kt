/*
 * Declares the read side of an asynchronous result. It offers state queries, callbacks for
 * success, failure, cancellation or any completion, and continuation methods that return a new
 * Deferred settled from a continuation. Each add method returns the same Deferred for chaining,
 * and the InBackground forms take no executor argument.
 */
package com.naver.gfpsdk.internal.deferred

import androidx.annotation.Keep
import java.util.concurrent.Executor

/**
 * Represents the result of an asynchronous operation.
 */
@Keep
interface Deferred<TResult : Any?> {

    val result: TResult?

    fun addCanceledCallback(callback: CanceledCallback, executor: Executor): Deferred<TResult>

    fun addCanceledCallbackInBackground(callback: CanceledCallback): Deferred<TResult>

    fun addCompleteCallback(callback: CompleteCallback<TResult>, executor: Executor): Deferred<TResult>

    fun addCompleteCallbackInBackground(callback: CompleteCallback<TResult>): Deferred<TResult>

    fun addFailureCallback(callback: FailureCallback, executor: Executor): Deferred<TResult>

    fun addFailureCallbackInBackground(callback: FailureCallback): Deferred<TResult>

    fun addSuccessCallback(callback: SuccessCallback<in TResult>, executor: Executor): Deferred<TResult>

    fun addSuccessCallbackInBackground(callback: SuccessCallback<in TResult>): Deferred<TResult>

    val exception: Exception?

    val isCanceled: Boolean

    val isComplete: Boolean

    val isSuccessful: Boolean

    /**
     * continueWith settles the returned Deferred from the continuation's plain value.
     * continueWithDeferred instead takes a continuation that returns a Deferred of the same result
     * type as the one it returns.
     */
    fun <TContinuationResult : Any> continueWith(
        continuation: Continuation<TResult, TContinuationResult>,
        executor: Executor
    ): Deferred<TContinuationResult>

    fun <TContinuationResult : Any> continueWithDeferred(
        continuation: Continuation<TResult, Deferred<TContinuationResult>>,
        executor: Executor
    ): Deferred<TContinuationResult>

    fun <TContinuationResult : Any> continueWithInBackground(continuation: Continuation<TResult, TContinuationResult>): Deferred<TContinuationResult>

    fun <TContinuationResult : Any> continueWithDeferredInBackground(continuation: Continuation<TResult, Deferred<TContinuationResult>>): Deferred<TContinuationResult>
}
