/*
 * Reports a one-time impression for a view once more than half of it has stayed on screen for a
 * continuous second. Attaching the view registers this object with the view tree's lifecycle and
 * starts a polling coroutine, and detaching reverses both. Lifecycle start and stop restart or
 * cancel the same coroutine. Each new tracking run can fire the callback again.
 */
package com.naver.series.core.analytics

import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ImpressionTracker(
    val view: View,
    private val onImpression: (View) -> Unit
) : DefaultLifecycleObserver, View.OnAttachStateChangeListener {
    init {
        view.addOnAttachStateChangeListener(this)
    }

    /**
     * The current polling coroutine; startTracking cancels it before replacing it, so only one
     * loop runs per tracker.
     */
    private var job: Job? = null

    // The view counts as visible when more than half of its area is on screen.
    private suspend fun isVisible(): Boolean = withContext(Dispatchers.Main) {
        if (view.visibility != View.VISIBLE) return@withContext false

        val visibleRect = Rect()
        if (!view.getGlobalVisibleRect(visibleRect)) {
            return@withContext false
        }

        // Long math avoids Int overflow on large views. For example, a 100x100 view showing 50x100
        // gives 500000 on both sides, so exactly half is not visible.
        visibleRect.width().toLong() * visibleRect.height() * 100 > view.width.toLong() * view.height * 50
    }

    private fun dispatchImpression() {
        onImpression.invoke(view)
        Timber.v("onImpressionEvent")
    }

    private fun startTracking() {
        Timber.v("impression tracking(status=start)")

        job?.cancel()
        // With no view tree lifecycle owner, job becomes null and nothing is tracked.
        job = view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.IO) {
            startTrackingScheduler()
        }
    }

    // Polls every 100 ms and fires the impression once the view has stayed visible for 1 second.
    private suspend fun startTrackingScheduler() = withContext(Dispatchers.IO) {
        var visibleTime: Long? = null
        while (isActive) {
            val nowTime = SystemClock.elapsedRealtime()
            val isVisible = isVisible()
            if (isVisible) {
                when {
                    visibleTime == null -> {
                        visibleTime = nowTime
                    }
                    // Firing ends the loop, so a run reports at most once.
                    nowTime - visibleTime >= 1000 -> {
                        dispatchImpression()
                        break
                    }
                }
            } else {
                // Any hidden poll resets the timer, so the second must be unbroken.
                visibleTime = null
            }

            delay(100)
        }
    }

    private fun stopTracking() {
        job?.cancel()
    }

    override fun onViewAttachedToWindow(v: View) {
        Timber.v("onViewAttachedToWindow")
        // Registered only while attached, so onStart and onStop follow the host lifecycle.
        view.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this)
        startTracking()
    }

    override fun onViewDetachedFromWindow(v: View) {
        Timber.v("onViewDetachedFromWindow")
        view.findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(this)
        stopTracking()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        startTracking()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        stopTracking()
    }

    companion object
}
