/*
 * Runs a Continuation on the given executor once the source Deferred finishes. Its return value,
 * thrown exception or the source's cancellation is written into continuationDeferred, which serves
 * as the chained Deferred.
 */
package com.naver.gfpsdk.internal.deferred

import java.util.concurrent.Executor

/**
 * An [ExecuteResult] that is posted when a [Deferred] is completed or canceled.
 */
internal class ContinuationExecuteResult<TResult : Any, TContinuationResult : Any>(
    private val executor: Executor,
    private val continuation: Continuation<TResult, TContinuationResult>,
    private val continuationDeferred: DeferredImpl<TContinuationResult>
) : ExecuteResult<TResult> {

    override fun cancel() {
        // A continuation cannot be detached once it is registered.
        throw UnsupportedOperationException()
    }

    override fun onComplete(deferred: Deferred<TResult>) {
        executor.execute(object : Runnable {
            override fun run() {
                if (deferred.isCanceled) {
                    continuationDeferred.trySetCanceled()
                } else {
                    try {
                        continuationDeferred.setResult(continuation.then(deferred))
                    } catch (e: RuntimeExecutionException) {
                        // A RuntimeExecutionException is unwrapped so that the chained Deferred
                        // carries the underlying Exception. A cause that is not an Exception, such
                        // as an Error, keeps the wrapper.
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
            }
        })
    }

}
