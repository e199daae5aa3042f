package com.naver.ads.internal.deferred

import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.SuccessCallback
import java.util.concurrent.Executor

internal class SuccessDispatcher<TResult>(
    private val executor: Executor,
    private var callback: SuccessCallback<TResult>?
) : AwaitListener<TResult> {
    private val lock = Any()

    override fun onComplete(deferred: Deferred<TResult>) {
        // Failed and canceled deferreds are ignored; only a successful one schedules the callback.
        if (!deferred.isSuccessful) return
        synchronized(lock) {
            if (callback == null) return
            executor.execute {
                synchronized(lock) {
                    // The result is handed over as it is; a Deferred of a nullable type may carry null.
                    @Suppress("UNCHECKED_CAST")
                    callback?.onSuccess(deferred.result as TResult)
                }
            }
        }
    }
}
