/*
 * Runs a FailureCallback on its executor only when the deferred finished without success and
 * without cancellation; cancel clears the callback so a pending run does nothing.
 */
package com.naver.gfpsdk.internal.deferred

import androidx.annotation.GuardedBy
import androidx.annotation.VisibleForTesting
import com.naver.ads.util.Validate
import java.util.concurrent.Executor

internal class FailureExecuteResult<TResult>(
    private val executor: Executor,
    callback: FailureCallback?
) :
    ExecuteResult<TResult> {
    private val lock = Object()

    @GuardedBy("lock")
    @VisibleForTesting
    internal var callback: FailureCallback?

    init {
        this.callback = callback
    }

    override fun cancel() {
        synchronized(lock) { callback = null }
    }

    override fun onComplete(deferred: Deferred<TResult>) {
        if (deferred.isSuccessful || deferred.isCanceled) {
            return
        }
        synchronized(lock) {
            if (callback != null) {
                executor.execute {
                    // The callback is re-read under the lock on the executor thread, so a cancel
                    // made after scheduling but before this runs prevents onFailure.
                    synchronized(lock) {
                        callback?.onFailure(Validate.checkNotNull(deferred.exception, "Exception is null."))
                    }
                }
            }
        }
    }
}
