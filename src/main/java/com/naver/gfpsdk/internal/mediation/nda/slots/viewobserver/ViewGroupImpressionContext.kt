/*
 * Tracks, per child id, how long each child of a view group has met a visibility threshold, and
 * fires with the children that qualify. Each check adds the uptime elapsed since the previous
 * check to every visible child's total and marks a child as impressed once its total reaches
 * visibilityTimeMillis. In one-time mode impressed children are skipped afterwards, and the
 * context is invalidated once every child is impressed.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots.viewobserver

import android.os.SystemClock
import androidx.annotation.FloatRange
import androidx.annotation.VisibleForTesting
import com.naver.ads.visibility.ViewObserverCallback

internal class ViewGroupImpressionContext(
    callback: ViewObserverCallback<ViewGroupObserverEntry>,
    private val childViewCount: Int,
    private val visibilityTimeMillis: Long,
    private val visibilityPx: Int = Int.MIN_VALUE,
    @FloatRange private val visibilityRatio: Double = 0.0,
    private val oneTime: Boolean = true
) : ViewGroupContext(callback) {

    override var oldObserverEntry: ViewGroupObserverEntry = ViewGroupObserverEntry(emptyList())

    @VisibleForTesting
    internal val childVisibilityTimeMillis: MutableMap<Int, Long> = HashMap(childViewCount)

    @VisibleForTesting
    internal val childImpressionMap: MutableMap<Int, Boolean> = HashMap(childViewCount)

    private var lastFiredHash = 0

    override fun internalCheck(observerEntry: ViewGroupObserverEntry) {
        val timeMillis = SystemClock.uptimeMillis()
        // The first check adds nothing. Checks at 1000 ms and then 1250 ms add 250 ms to each
        // visible child.
        val timeDiff = if (previousTimeMillis > 0) (timeMillis - previousTimeMillis) else 0L

        // checkVisibleTime runs only for children that pass checkVisibility because of
        // short-circuiting, so hidden children keep their earlier totals instead of resetting.
        observerEntry.filter { checkVisibility(it) && checkVisibleTime(it, timeDiff) }
            .also {
                previousTimeMillis = timeMillis
            }
            .takeIf { it.isNotEmpty() }
            ?.takeIf { it.hashWithId() != lastFiredHash }?.let { entry ->
                lastFiredHash = entry.hashWithId()
                // Fires only when the set of qualifying ids differs from the last fired set,
                // compared by the sorted-id hash.
                fire(entry)
            }
    }

    /**
     * Pixels are used when visibilityPx was given, otherwise the ratio. In one-time mode an
     * already impressed child fails.
     */
    @VisibleForTesting
    internal fun checkVisibility(entry: ViewObserverEntryWithId) =
        (if (visibilityPx == Int.MIN_VALUE) (entry.entry.intersectingRatio >= visibilityRatio)
        else (entry.entry.intersectingPx >= visibilityPx)) &&
                (!oneTime || childImpressionMap[entry.id] != true)

    @VisibleForTesting
    internal fun checkVisibleTime(entry: ViewObserverEntryWithId, timeDiff: Long) =
        ((childVisibilityTimeMillis[entry.id]?.plus(timeDiff) ?: timeDiff).also {
            childVisibilityTimeMillis[entry.id] = it
        } >= visibilityTimeMillis).also { visible ->
            if (visible) {
                childImpressionMap[entry.id] = true
            }
        }

    /**
     * Never true when oneTime is false, and otherwise needs one true map entry for each expected
     * child.
     */
    override fun isInvalidated(): Boolean =
        oneTime && (childImpressionMap.values.size == childViewCount && childImpressionMap.values.all { it })

    override fun reset(inBackground: Boolean) {
        super.reset(inBackground)
        oldObserverEntry = ViewGroupObserverEntry(emptyList())
    }
}
