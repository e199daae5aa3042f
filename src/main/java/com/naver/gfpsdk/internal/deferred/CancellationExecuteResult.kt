/*
 * Delivers a CanceledCallback on the given executor only when a finished Deferred turns out to be
 * canceled. A cancel() call that runs first detaches the callback, and the callback field is read
 * and cleared under the lock.
 */
package com.naver.gfpsdk.internal.deferred

import androidx.annotation.GuardedBy
import androidx.annotation.VisibleForTesting
import java.util.concurrent.Executor

/**
 * An [ExecuteResult] that is posted when a [Deferred] is canceled.
 */
internal class CancellationExecuteResult<TResult : Any>(
    private val executor: Executor,
    callback: CanceledCallback?
) : ExecuteResult<TResult> {

    private val lock = Any()

    @GuardedBy("lock")
    @VisibleForTesting
    internal var callback: CanceledCallback? = callback

    override fun cancel() {
        synchronized(lock) { callback = null }
    }

    override fun onComplete(deferred: Deferred<TResult>) {
        if (!deferred.isCanceled) {
            return
        }
        synchronized(lock) {
            if (callback == null) {
                return
            }
            // The task reads callback again under the lock, so a cancel() between posting and
            // running still suppresses the call.
            executor.execute { synchronized(lock) { callback?.onCanceled() } }
        }
    }

}
