/*
 * Chains a continuation that itself returns a Deferred. When the source completes, the
 * continuation runs on the given executor. The Deferred it returns is then watched through this
 * object's own success, failure and canceled callbacks, which copy its outcome into
 * continuationDeferred. Unlike ContinuationExecuteResult, the continuation runs even when the
 * source was canceled, and what it returns decides the result.
 */
package com.naver.gfpsdk.internal.deferred

import java.util.concurrent.Executor

/**
 * An [ExecuteResult] that is posted when a [Deferred] is completed or canceled.
 */
internal class ContinuationWithTaskExecuteResult<TResult : Any?, TContinuationResult : Any>(
    private val executor: Executor,
    private val continuation: Continuation<TResult, Deferred<TContinuationResult>>,
    private val continuationDeferred: DeferredImpl<TContinuationResult>
) : SuccessCallback<TContinuationResult>, FailureCallback, CanceledCallback, ExecuteResult<TResult> {

    override fun cancel() {
        throw UnsupportedOperationException()
    }

    override fun onCanceled() {
        continuationDeferred.trySetCanceled()
    }

    override fun onComplete(deferred: Deferred<TResult>) {
        executor.execute(object : Runnable {
            override fun run() {
                try {
                    val next = continuation.then(deferred)
                    if (next != null) {
                        // The immediate executor relays the inner Deferred's outcome on whichever
                        // thread settles it, without another thread hop.
                        val executor = DeferredExecutors.IMMEDIATE_EXECUTOR
                        next.addSuccessCallback(this@ContinuationWithTaskExecuteResult, executor)
                        next.addFailureCallback(this@ContinuationWithTaskExecuteResult, executor)
                        next.addCanceledCallback(this@ContinuationWithTaskExecuteResult, executor)

                    } else {
                        // A null inner Deferred becomes a failure of the chained Deferred, so the
                        // chained Deferred is still settled.
                        onFailure(NullPointerException("Continuation returned null."))
                    }
                } catch (e: RuntimeExecutionException) {
                    val cause = e.cause
                    if (cause is Exception) {
                        continuationDeferred.setException(cause)
                    } else {
                        continuationDeferred.setException(e)
                    }
                } catch (e: Exception) {
                    continuationDeferred.setException(e)
                }
            }
        })
    }

    override fun onFailure(e: Exception) {
        continuationDeferred.setException(e)
    }

    override fun onSuccess(result: TContinuationResult?) {
        continuationDeferred.setResult(result)
    }

}
