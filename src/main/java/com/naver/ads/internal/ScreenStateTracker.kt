/*
 * Tracks whether any activity is started and whether the screen is on, and notifies registered
 * BackgroundStateChangeCallback listeners when that combination changes. Activity start and stop
 * and setScreenOn all go through updateState, which calls listeners only on a change.
 */
package com.naver.ads.internal

import android.app.Activity
import com.naver.ads.visibility.BackgroundDetector.BackgroundStateChangeCallback
import java.util.concurrent.CopyOnWriteArrayList

object ScreenStateTracker {
    private var startedActivityCount: Int = 0
    private var started = false
    private var backgrounded = false
    private var screenOn = true
    /**
     * Copy-on-write, so callbacks can be added or removed while notifyCallbacks iterates.
     */
    private val callbacks = CopyOnWriteArrayList<BackgroundStateChangeCallback>()

    fun onActivityStarted(activity: Activity) {
        startedActivityCount++
        if (!started && startedActivityCount == 1) {
            // Activity의 lifecycle을 통해 backgrounded 상태를 추적한다.
            started = true
            updateState()
        }
    }

    fun onActivityStopped(activity: Activity) {
        // Clamped at zero, so an unmatched stop cannot make the count negative.
        if (startedActivityCount > 0) {
            startedActivityCount--
        }
        // A stop caused by a configuration change leaves started true, so a rotation does not
        // notify listeners.
        if (
            started &&
            startedActivityCount == 0 &&
            !activity.isChangingConfigurations
        ) {
            // Activity의 lifecycle을 통해 backgrounded 상태를 추적한다.
            started = false
            updateState()
        }
    }

    fun addCallback(callback: BackgroundStateChangeCallback) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: BackgroundStateChangeCallback) {
        callbacks.remove(callback)
    }

    fun setScreenOn(screenOn: Boolean) {
        this.screenOn = screenOn
        updateState()
    }

    fun isInBackground(): Boolean = !backgrounded

    private fun notifyCallbacks(isBackground: Boolean) {
        for (callback in callbacks) {
            callback.onBackgroundStateChanged(isBackground)
        }
    }

    /**
     * Stores started && screenOn and passes its negation to listeners. For example, turning the
     * screen off while started changes the value from true to false, and listeners receive true.
     */
    private fun updateState() {
        val isForeground = started && screenOn
        if (isForeground != backgrounded) {
            backgrounded = isForeground
            notifyCallbacks(!backgrounded)
        }
    }
}
