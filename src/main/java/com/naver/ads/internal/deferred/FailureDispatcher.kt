/*
 * Passes the exception of a failed Deferred to a failure callback on the given executor, holding
 * one lock both while scheduling and while invoking it.
 */
package com.naver.ads.internal.deferred

import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.FailureCallback
import com.naver.ads.util.Validate
import java.util.concurrent.Executor

internal class FailureDispatcher<TResult>(
    private val executor: Executor,
    private var callback: FailureCallback<TResult>?
) : AwaitListener<TResult> {
    private val lock = Any()

    override fun onComplete(deferred: Deferred<TResult>) {
        // Canceled deferreds do not count as failures, so only one that neither succeeded nor was
        // canceled reaches the callback.
        if (deferred.isSuccessful || deferred.isCanceled) return
        synchronized(lock) {
            if (callback == null) return
            executor.execute {
                synchronized(lock) {
                    callback?.onFailure(Validate.checkNotNull(deferred.exception, "Exception is null."))
                }
            }
        }
    }
}
