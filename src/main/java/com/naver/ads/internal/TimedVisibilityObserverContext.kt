/*
 * Tracks how long an observed view stays continuously visible, judged by a ratio or by a pixel
 * count, and reports each pending duration threshold once it is reached. Each internalCheck adds
 * the uptime elapsed since the previous visible check, then fires the base callback and, for
 * impression callbacks, passes the reached thresholds to onFulfilled. The context is invalidated
 * once no thresholds remain, and reset clears the accumulated time.
 */
package com.naver.ads.internal

import android.os.SystemClock
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import com.naver.ads.visibility.AbstractViewObserverContext
import com.naver.ads.visibility.DefaultViewObserverEntry
import com.naver.ads.visibility.ImpressionObserverCallback
import com.naver.ads.visibility.ViewObserverCallback

internal class TimedVisibilityObserverContext : AbstractViewObserverContext<DefaultViewObserverEntry> {
    @FloatRange(from = 0.0, to = 1.0)
    private val visibilityRatio: Double
    private val visibilityPx: Int
    private val pendingTimeMillis: MutableSet<Long>
    private var visibleTimeMillis = 0L
    override var oldObserverEntry = DefaultViewObserverEntry.empty
    private var wasVisible = false

    constructor(
        @FloatRange(from = 0.0, to = 1.0) minVisibleRatio: Double,
        minVisibleTimeSetMillis: Set<Long>,
        observerCallback: ViewObserverCallback<DefaultViewObserverEntry>
    ) : super(observerCallback) {
        this.visibilityRatio = minVisibleRatio
        visibilityPx = Int.MIN_VALUE
        // Negative durations are dropped, and duplicates collapse into one entry because the
        // values are held in a set.
        pendingTimeMillis = minVisibleTimeSetMillis.filter { it >= 0L }.toMutableSet()
    }

    constructor(
        @IntRange(from = 0) minVisiblePx: Int,
        minVisibleTimeSetMillis: Set<Long>,
        observerCallback: ViewObserverCallback<DefaultViewObserverEntry>
    ) : super(observerCallback) {
        // The ratio goes unused in pixel mode because visibilityPx no longer holds the
        // Int.MIN_VALUE sentinel.
        visibilityRatio = Double.MIN_VALUE
        this.visibilityPx = minVisiblePx
        pendingTimeMillis = minVisibleTimeSetMillis.filter { it >= 0L }.toMutableSet()
    }


    override fun internalCheck(observerEntry: DefaultViewObserverEntry) {
        val now = SystemClock.uptimeMillis()
        // Int.MIN_VALUE for visibilityPx means the ratio threshold is in use
        val isViewVisible =
            if (visibilityPx == Int.MIN_VALUE) {
                observerEntry.intersectingRatio >= visibilityRatio
            } else {
                observerEntry.intersectingPx >= visibilityPx
            }
        // Time starts adding up only from the second consecutive visible check. With visible
        // checks at 0, 100 and 200 ms, the first check takes the else branch, the second only
        // records 100, and the third adds 100. A pending 0 threshold lets the first visible check
        // enter this branch and fire at once.
        if ((wasVisible || pendingTimeMillis.contains(0L)) && isViewVisible) {
            if (previousTimeMillis != Long.MIN_VALUE) {
                visibleTimeMillis += (now - previousTimeMillis)
            }
            val fulfilledVisibilityTimeMillisSet =
                pendingTimeMillis.filter {
                    visibleTimeMillis >= it
                }.toSet()
            if (fulfilledVisibilityTimeMillisSet.isNotEmpty()) {
                pendingTimeMillis.removeAll(elements = fulfilledVisibilityTimeMillisSet)
                // This fires once per check, even when several thresholds are reached together.
                fire(observerEntry = observerEntry)
                val impressionObserverCallback =
                    observerContextCallback as? ImpressionObserverCallback<DefaultViewObserverEntry>
                impressionObserverCallback?.onFulfilled(fulfilledVisibilityTimeMillisSet)
            }
            previousTimeMillis = now
        } else {
            // Any check where the view is not visible restarts the count, so every threshold must
            // be met in one unbroken visible stretch.
            visibleTimeMillis = 0L
            previousTimeMillis = Long.MIN_VALUE
        }
        wasVisible = isViewVisible
    }

    override fun isInvalidated(): Boolean {
        // Thresholds that have already fired are never re-added, so after reset the remaining ones
        // keep their progress state cleared but stay pending.
        return pendingTimeMillis.isEmpty()
    }

    override fun reset(inBackground: Boolean) {
        super.reset(inBackground = inBackground)
        oldObserverEntry = DefaultViewObserverEntry.empty
        visibleTimeMillis = 0L
        previousTimeMillis = Long.MIN_VALUE
        wasVisible = false
    }
}
