/*
 * Measures how long an observed view stays at least visibilityRatio visible, in uptime. It fires
 * once when visibilityTimeMillis is reached, and fires again when the view stops intersecting
 * after that.
 */
package com.naver.ads.internal

import android.os.SystemClock
import com.naver.ads.visibility.AbstractViewObserverContext
import com.naver.ads.visibility.DefaultViewObserverEntry
import com.naver.ads.visibility.ViewObserverCallback
import java.util.concurrent.atomic.AtomicBoolean

internal class ViewVisibilityContext(
    private val visibilityRatio: Double,
    private val visibilityTimeMillis: Long,
    observerContextCallback: ViewObserverCallback<DefaultViewObserverEntry>,
) : AbstractViewObserverContext<DefaultViewObserverEntry>(observerContextCallback) {
    override var oldObserverEntry: DefaultViewObserverEntry = DefaultViewObserverEntry.empty
    private var visibleTimeMillis: Long = 0
    private var wasVisible: Boolean = false
    private var triggered: Boolean = false
    override val fired: AtomicBoolean = AtomicBoolean(false)

    override fun isInvalidated(): Boolean {
        return false
    }

    override fun internalCheck(observerEntry: DefaultViewObserverEntry) {
        val currentTimeMillis = getCurrentTime()

        val isVisible = observerEntry.intersectingRatio >= visibilityRatio

        // Time accrues only between consecutive visible samples, starting from the second one. A
        // threshold of 0 lets the first visible sample fire. For example, with 1000 ms, visible
        // samples at 0, 100 and 1200 ms set the baseline at 100, then add 1100 and fire.
        if ((wasVisible || visibilityTimeMillis == 0L) && isVisible) {
            if (previousTimeMillis != OBSERVATION_START_TIME) {
                visibleTimeMillis += (currentTimeMillis - previousTimeMillis)
            }
            if (triggered.not() && visibleTimeMillis >= visibilityTimeMillis) {
                triggered = true

                fire(observerEntry)
                fired.set(true)
            }
            previousTimeMillis = currentTimeMillis
        } else {
            // The exit fire needs an earlier fire and no intersection at all. Dropping below the
            // ratio while still intersecting only restarts the timer.
            if (triggered && observerEntry.isIntersecting.not()) {
                triggered = false
                fire(observerEntry)
                fired.set(true)
            }
            visibleTimeMillis = 0L
            previousTimeMillis = OBSERVATION_START_TIME
        }

        wasVisible = isVisible
    }

    /**
     * Clears all timing and trigger state after the base reset, so the next sample counts as the
     * first one.
     */
    override fun reset(inBackground: Boolean) {
        super.reset(inBackground)
        oldObserverEntry = DefaultViewObserverEntry.empty
        visibleTimeMillis = 0L
        previousTimeMillis = OBSERVATION_START_TIME
        wasVisible = false
        triggered = false
    }

    companion object {
        private const val OBSERVATION_START_TIME = Long.MIN_VALUE

        private fun getCurrentTime(): Long = SystemClock.uptimeMillis()
    }
}
