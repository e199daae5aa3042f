/*
 * Runs a SuccessCallback on its executor only when the deferred succeeded, passing the stored
 * result; cancel clears the callback so a scheduled run becomes a no-op.
 */
package com.naver.gfpsdk.internal.deferred

import androidx.annotation.GuardedBy
import androidx.annotation.VisibleForTesting
import com.naver.ads.util.Validate
import java.util.concurrent.Executor

internal class SuccessExecuteResult<TResult>(
    private val executor: Executor,
    callback: SuccessCallback<in TResult>?
) :
    ExecuteResult<TResult> {
    private val lock = Object()

    @GuardedBy("lock")
    @VisibleForTesting
    internal var callback: SuccessCallback<in TResult>?

    init {
        this.callback = callback
    }

    override fun cancel() {
        synchronized(lock) { callback = null }
    }

    override fun onComplete(deferred: Deferred<TResult>) {
        if (!deferred.isSuccessful) {
            return
        }
        synchronized(lock) {
            if (callback != null) {
                executor.execute {
                    // Holding the lock around onSuccess makes cancel wait until a running callback
                    // returns; the result goes through Validate.checkNotNull before onSuccess
                    // receives it.
                    synchronized(lock) {
                        callback?.onSuccess(Validate.checkNotNull(deferred.result, "Result is null."))
                    }
                }
            }
        }
    }

}
