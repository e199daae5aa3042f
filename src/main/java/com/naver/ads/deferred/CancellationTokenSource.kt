/*
 * Keeps one cancelled flag and a callback list, both guarded by lock, and hands out a single
 * lazily built token. cancel sets the flag and runs every stored callback while still holding the
 * lock. A register call made after cancellation runs its callback at once instead of storing it.
 */
package com.naver.ads.deferred

class CancellationTokenSource() {
    private val lock = Any()
    private val callbacks: MutableList<Runnable> = ArrayList()
    private var cancelled: Boolean = false

    fun cancel() {
        if (cancelled) {
            return
        }

        synchronized(lock) {
            cancelled = true
            for (runnable in callbacks) {
                runnable.run()
            }
        }
    }

    private val lazyToken: CancellationToken by lazy {
        object : CancellationToken {
            override fun register(runnable: Runnable): CancellationToken {
                synchronized(lock) {
                    if (cancelled) {
                        runnable.run()
                    } else {
                        callbacks.add(runnable)
                    }
                }
                return this
            }
        }
    }

    fun getToken(): CancellationToken = tokenInternal

    val tokenInternal: CancellationToken
        get() = lazyToken
}
