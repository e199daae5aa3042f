package com.naver.ads.internal.deferred

import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.SuccessCallback
import com.naver.ads.util.Validate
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
                    // A successful deferred is expected to carry a non-null result here.
                    callback?.onSuccess(Validate.checkNotNull(deferred.result, "Result is null."))
                }
            }
        }
    }
}
