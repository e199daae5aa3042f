package com.naver.ads.visibility

import com.naver.ads.internal.ScreenStateTracker
import kotlin.jvm.JvmStatic

/**
 * An object that detects when the app goes to the background or foreground.
 *
 * Internally, this detector uses [ScreenStateTracker] to track the state of the screen.
 */
object BackgroundDetector {

    /**
     * An interface for a callback that gets called when the app goes to the background or foreground.
     */
    interface BackgroundStateChangeCallback {

        /**
         * Called when the app goes to the background or foreground.
         *
         * @param isBackground `true` if the app is in the background, otherwise `false`.
         */
        fun onBackgroundStateChanged(isBackground: Boolean)
    }

    /**
     * Adds a [BackgroundStateChangeCallback] to the [BackgroundDetector].
     *
     * @param callback The callback to add.
     */
    @JvmStatic
    fun addCallback(callback: BackgroundStateChangeCallback) {
        // This object keeps no state of its own. Callbacks and the background flag belong to
        // ScreenStateTracker, so registration and removal go through it.
        ScreenStateTracker.addCallback(callback)
    }

    /**
     * Returns `true` if the app is currently in the background. Otherwise, returns `false`.
     */
    @JvmStatic
    fun isInBackground(): Boolean {
        // This is read on every createEntry call unless ignoreBackgroundState is set, so it
        // decides whether an entry counts as attached.
        return ScreenStateTracker.isInBackground()
    }

    /**
     * Removes a [BackgroundStateChangeCallback] from the [BackgroundDetector].
     *
     * @param callback The callback to remove.
     */
    @JvmStatic
    fun removeCallback(callback: BackgroundStateChangeCallback) {
        ScreenStateTracker.removeCallback(callback)
    }
}
