/*
 * Posts a CompleteCallback onto the given executor when a Deferred finishes, whatever its outcome.
 * Once cancel() clears the callback under the lock, later completions post nothing.
 */
package com.naver.gfpsdk.internal.deferred

import androidx.annotation.GuardedBy
import androidx.annotation.VisibleForTesting
import java.util.concurrent.Executor

/**
 * An [ExecuteResult] that is posted when a [Deferred] is completed.
 */
class CompletionExecuteResult<TResult : Any>(
    private val executor: Executor,
    callback: CompleteCallback<TResult>?
) : ExecuteResult<TResult> {

    private val lock = Any()

    @GuardedBy("lock")
    @VisibleForTesting
    internal var callback: CompleteCallback<TResult>? = callback

    override fun cancel() {
        synchronized(lock) { callback = null }
    }

    override fun onComplete(deferred: Deferred<TResult>) {
        synchronized(lock) {
            if (callback == null) {
                return
            }
            // The callback is checked again inside the task, so a cancel() after posting but
            // before running still skips it.
            executor.execute { synchronized(lock) { callback?.onComplete(deferred) } }
        }
    }

}
