/*
 * Lets one side request cancellation and lets other code register callbacks for it. The single
 * token is built lazily and shared. register and cancel take the same lock, so a callback added
 * before cancel runs on the cancelling thread, and one added after cancel runs at once on the
 * registering thread.
 */
package com.naver.gfpsdk.internal

import androidx.annotation.GuardedBy

class CancellationTokenSource {

    private val lock = Any()

    @GuardedBy("lock")
    private val pendingCallbacks: MutableList<Runnable> = ArrayList()
    private var cancellationRequested = false

    private val cancellationToken: Lazy<CancellationToken> = lazy {
        object : CancellationToken {
            override val isCancellationRequested: Boolean
                get() = cancellationRequested

            override fun register(runnable: Runnable): CancellationToken {
                synchronized(lock) {
                    if (cancellationRequested) {
                        runnable.run()
                    } else {
                        pendingCallbacks.add(runnable)
                    }
                }
                return this
            }
        }
    }

    private val lazyToken: CancellationToken
        get() = cancellationToken.value

    fun cancel() {
        // Once the flag is set, later sequential cancel calls skip the lock and rerun no
        // callbacks.
        if (!cancellationRequested) {
            synchronized(lock) {
                cancellationRequested = true
                for (r in pendingCallbacks) {
                    r.run()
                }
            }
        }
    }

    val token: CancellationToken
        get() = lazyToken
}
