/*
 * Runs a callback repeatedly on a Handler. The first schedule() posts a tick after the initial
 * delay. Each tick then re-posts itself after the throttle time before invoking the callback. This
 * continues until cancel() clears both flags and removes any pending tick.
 */
package com.naver.ads.util

import android.os.Handler

import java.util.concurrent.atomic.AtomicBoolean

internal class RepeatableAction(
    private val handler: Handler,
    private val initialDelayTimeMillis: Long,
    private val throttleTimeMillis: Long,
    private val callback: RepeatableActionCallback,
) {

    private val initialPending = AtomicBoolean(false)
    private val throttlePending = AtomicBoolean(false)
    private val tick: Runnable = Runnable {
        throttlePending.set(false)
        // Posting the next tick before the callback means a cancel() made inside onAction still
        // removes it and stops the loop.
        schedule()
        callback.onAction()
    }

    fun schedule() {
        // case1. initial delay
        if (initialPending.compareAndSet(false, true)) {
            handler.postDelayed(tick, initialDelayTimeMillis)
            return
        }

        // case2. throttle
        if (throttlePending.compareAndSet(false, true)) {
            handler.postDelayed(tick, throttleTimeMillis)
        }
    }

    fun cancel() {
        initialPending.set(false)
        throttlePending.set(false)
        handler.removeCallbacks(tick)
    }

    fun interface RepeatableActionCallback {

        fun onAction()
    }
}
