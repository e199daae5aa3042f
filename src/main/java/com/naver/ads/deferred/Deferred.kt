package com.naver.ads.deferred

import java.util.concurrent.Executor

/**
 * Result and exception are both nullable. The one-argument addCompleteCallback, addSuccessCallback
 * and addFailureCallback sit beside two-argument versions whose executor defaults to
 * UI_THREAD_EXECUTOR. A Kotlin call with one argument binds to the one-argument overload, because
 * resolution prefers the candidate that needs no default. UI_THREAD_EXECUTOR posts to the main
 * looper, so callbacks that use it run later and never inline. addCanceledCallback has no default
 * executor. continueWith returns Deferred<*>, so the caller loses the continuation's result type.
 */
interface Deferred<TResult> {

    /**
     * Determines whether the current task is complete.
     *
     * @return Returns `true` if the current task is complete. `false` if the task is not finished.
     */
    val isComplete: Boolean

    /**
     * Returns the current execution result of the task.
     *
     * @return Result.
     */
    val result: TResult?

    /**
     * Returns the exception of the task.
     *
     * @return Exception.
     */
    val exception: Exception?

    /**
     * Determines whether the current task is canceled.
     *
     * @return Returns `true` if the current task is canceled. `false` if the task is not canceled.
     */
    val isCanceled: Boolean

    /**
     * Determines whether the current task is successful.
     *
     * @return Returns `true` if the current task is successful. `false` if the task is not successful.
     */
    val isSuccessful: Boolean

    /**
     * After the current task completes, the continuation will be invoked.
     *
     * @param continuation Action that performs an operation upon completion.
     * @return The next task.
     */
    fun continueWith(continuation: Continuation<TResult, *>): Deferred<*>

    /**
     * After the current task completes, the continuation will be invoked on the executor.
     *
     * @param continuation Action that performs an operation upon completion.
     * @return The next task.
     */
    fun continueWith(continuation: Continuation<TResult, *>, executor: Executor): Deferred<*>

    /**
     * Adds a complete callback. It will be invoked after the current task completes.
     *
     * @param callback Callback that corresponds to Complete.
     * @return The current task.
     */
    fun addCompleteCallback(callback: CompleteCallback<TResult>): Deferred<TResult>

    /**
     * Adds a complete callback. It will be invoked on the executor after the current task completes.
     *
     * @param callback Callback that corresponds to Complete.
     * @return The current task.
     */
    fun addCompleteCallback(
        callback: CompleteCallback<TResult>,
        executor: Executor = DeferredExecutors.UI_THREAD_EXECUTOR
    ): Deferred<TResult>

    /**
     * Adds a callback to be called on the executor after the current task is canceled.
     *
     * @param callback Callback for cancellation.
     * @return The current task.
     */
    fun addCanceledCallback(callback: CanceledCallback<TResult>, executor: Executor): Deferred<TResult>

    /**
     * Adds a callback to be called after this task is completed successfully.
     *
     * @param callback Callback for success.
     * @return The current task.
     */
    fun addSuccessCallback(callback: SuccessCallback<TResult>): Deferred<TResult>

    /**
     * Adds a callback to be called on a given executor after this task is completed successfully.
     *
     * @param callback Callback for success.
     * @return The current task.
     */
    fun addSuccessCallback(
        callback: SuccessCallback<TResult>,
        executor: Executor = DeferredExecutors.UI_THREAD_EXECUTOR
    ): Deferred<TResult>

    /**
     * Adds a callback to be called after this task fails.
     *
     * @param callback Callback for failure.
     * @return The current task.
     */
    fun addFailureCallback(callback: FailureCallback<TResult>): Deferred<TResult>

    /**
     * Adds a callback to be called on a given executor after this task fails.
     *
     * @param callback Callback for failure.
     * @return The current task.
     */
    fun addFailureCallback(
        callback: FailureCallback<TResult>,
        executor: Executor = DeferredExecutors.UI_THREAD_EXECUTOR
    ): Deferred<TResult>
}
