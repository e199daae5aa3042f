/*
 * Keeps an activity's screen on from the moment ScreenKeeper is built, then lets it turn off after
 * five minutes without a resetReleaseTimer call. Each reset cancels the pending MSG_ID message,
 * posts a new delayed one and sets the keep-screen-on flag again. When the message arrives,
 * releaseScreen clears the flag unless the activity is finishing or destroyed. A lifecycle
 * observer removes any pending message when the activity is destroyed.
 */
package com.naver.series.common.ui.power

import android.os.Handler
import android.os.Message
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

/**
 * 화면이 계속 켜져있도록 설정합니다.
 */
class ScreenKeeper(private val activity: AppCompatActivity) {

    /**
     * The no-argument Handler binds to the Looper of the thread that builds ScreenKeeper, so
     * construction needs a Looper thread.
     */
    private val releaseHandler = ReleaseHandler {
        releaseScreen()
    }

    init {
        activity.window?.let { window ->
            setScreenOn(window, true)
        }
        resetReleaseTimer()

        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                // Cancels a pending release so the callback does not run after destruction.
                releaseHandler.removeMessages(MSG_ID)
            }
        })
    }

    private fun setScreenOn(window: Window, value: Boolean) {
        if (value) {
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        window.decorView.keepScreenOn = value
    }

    fun resetReleaseTimer() {
        releaseHandler.removeMessages(MSG_ID)
        releaseHandler.sendEmptyMessageDelayed(MSG_ID, timeoutMillis)

        activity.window?.let { window ->
            setScreenOn(window, true)
        }
    }

    private fun releaseScreen() {
        activity.takeIf { !it.isFinishing && !it.isDestroyed }?.also {
            it.window?.let { window ->
                setScreenOn(window, false)
            }
        }
    }

    companion object {
        private val timeoutMillis = TimeUnit.MINUTES.toMillis(5)
        private const val MSG_ID = 999
    }

    class ReleaseHandler(private val action: () -> Unit) : Handler() {
        override fun handleMessage(msg: Message) {
            action()
        }
    }
}
