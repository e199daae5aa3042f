/*
 * Keeps the activity's screen awake while the user is active and lets it turn off after five idle
 * minutes. Construction sets the keep-screen-on state and starts the countdown, and each
 * refreshScreenTimeout call restarts it. When the delayed message fires, ScreenOffAction clears
 * the state. An ON_DESTROY observer drops any pending message.
 */
package com.naver.series.common.power

import android.os.Handler
import android.os.Message
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.util.concurrent.TimeUnit

class ScreenKeeper(val activity: AppCompatActivity) {

    companion object {
        private val idleTimeoutMillis = TimeUnit.MINUTES.toMillis(5)
    }

    private val handler = TimeoutHandler(ScreenOffAction())

    class TimeoutHandler(private val action : () -> Unit) : Handler() {

        override fun handleMessage(msg: Message) {
            action()
        }
    }

    private fun Window.setKeepScreenOn2(keep: Boolean) {
        if (keep) {
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // The window flag and the decor view's keepScreenOn attribute are switched together,
        // because either one left set would keep the screen awake.
        decorView.keepScreenOn = keep
    }

    private inner class ScreenOffAction : () -> Unit {

        override fun invoke () {
            val activity = this@ScreenKeeper.activity
            // A finishing or destroyed activity is left alone, so a late message never touches its
            // window.
            if (activity.isFinishing || activity.isDestroyed) return
            activity.window?.setKeepScreenOn2(false)
        }
    }

    init {
        activity.window?.setKeepScreenOn2(true)

        refreshScreenTimeout()

        activity.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // Removing the countdown here stops ScreenOffAction from running after the
                // activity is gone.
                handler.removeMessages(999)
            }
        })
    }

    // Keeps the screen on and restarts the idle countdown after which the flag is cleared.
    fun refreshScreenTimeout() {
        // Cancelling first keeps only one countdown. A refresh at minute 0 and another at minute 2
        // clear the flag at minute 7.
        handler.removeMessages(999)
        handler.sendEmptyMessageDelayed(999, idleTimeoutMillis)

        activity.window?.setKeepScreenOn2(true)
    }
}
