/*
 * Posts one delayed callback on a Handler and lets it be cancelled; the pending flag allows one
 * schedule at a time and decides whether the timeout or cancel wins.
 */
package com.naver.ads.util

import android.os.Handler
import java.util.concurrent.atomic.AtomicBoolean

class OneTimeAction(private val handler: Handler) {
    private val pending = AtomicBoolean(false)
    private var callback: OneTimeActionCallback? = null

    private val timeoutTask = Runnable { if (pending.compareAndSet(true, false)) callback?.onTriggered() }

    fun schedule(delayTimeMillis: Long, callback: OneTimeActionCallback) {
        // A schedule call while one is already pending is ignored, keeping the first callback and
        // delay.
        if (pending.compareAndSet(false, true)) {
            this.callback = callback
            handler.postDelayed(timeoutTask, delayTimeMillis)
        }
    }

    fun cancel() {
        if (pending.compareAndSet(true, false)) {
            handler.removeCallbacks(timeoutTask)
            callback = null
        }
    }

    fun interface OneTimeActionCallback {
        fun onTriggered()
    }
}
