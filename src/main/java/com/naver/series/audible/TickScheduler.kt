/*
 * Calls a listener on the main looper about every 50 ms, from startTick until stopTick.
 */
package com.naver.series.audible

import android.os.Handler
import android.os.Looper
import android.os.Message

class TickScheduler(val listener: () -> Unit) {
    companion object {
        const val REPEAT_DURATION = 50L
    }

    private var handler: Handler? = MyTickHandler(Looper.getMainLooper())

    fun startTick() {
        // Removing any queued tick first keeps a repeated startTick from running two loops at
        // once.
        handler?.removeMessages(0)
        handler?.sendEmptyMessage(0)
    }

    fun stopTick() {
        handler?.removeMessages(0)
    }

    fun release() {
        // After release, startTick and stopTick do nothing, since handler is null.
        handler = null
    }

    private inner class MyTickHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            listener.invoke()
            // The loop re-queues itself each time; stopTick removes the queued message to end it.
            sendEmptyMessageDelayed(0, REPEAT_DURATION)
        }
    }
}
