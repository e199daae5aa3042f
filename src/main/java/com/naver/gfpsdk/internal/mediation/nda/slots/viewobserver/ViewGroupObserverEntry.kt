/*
 * Combines the observer entries of a group's children, each tagged with an id, into one entry that
 * reports visibility for the group. The ratio is the best child ratio, pixels are summed, and
 * background holds only when all children are in background. filter builds a new group from a
 * subset of the children.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots.viewobserver

import android.graphics.Rect
import com.naver.ads.visibility.ViewObserverEntry

internal data class ViewGroupObserverEntry(
    val itemObserverEntries: List<ViewObserverEntryWithId>,
) : ViewObserverEntry {
    // The group as a whole: it intersects when any listed child does.
    override val intersectingRect: Rect? get() = null
    /**
     * 0.0 when the group has no entries.
     */
    override val intersectingRatio: Double get() = itemObserverEntries.maxOfOrNull { it.entry.intersectingRatio } ?: 0.0
    override val intersectingPx: Int get() = itemObserverEntries.sumOf { it.entry.intersectingPx }
    override val attached: Boolean get() = itemObserverEntries.any { it.entry.attached }
    override val isFullyIntersectingCenterHorizontal: Boolean
        get() = itemObserverEntries.any { it.entry.isFullyIntersectingCenterHorizontal }
    override val isFullyIntersectingCenterVertical: Boolean
        get() = itemObserverEntries.any { it.entry.isFullyIntersectingCenterVertical }
    /**
     * An empty group counts as in background, since all() is true for no items.
     */
    override val inBackground: Boolean get() = itemObserverEntries.all { it.entry.inBackground }
    override val isIntersecting: Boolean get() = itemObserverEntries.any { it.entry.isIntersecting }

    fun filter(predicate: (ViewObserverEntryWithId) -> Boolean) =
        ViewGroupObserverEntry(itemObserverEntries.filter(predicate))

    fun findVisibleItemPositions(): Set<Int> =
        itemObserverEntries.filter { it.entry.isIntersecting }
            .map { it.id }
            .toSet()

    fun isNotEmpty() = itemObserverEntries.isNotEmpty()

    /**
     * Fingerprint of the child ids that ignores their order: ids 3,1 and 1,3 both hash the string
     * "1,3". Different sets can still collide.
     */
    fun hashWithId() = itemObserverEntries
        .map { it.id }
        .sorted()
        .joinToString(",")
        .hashCode()
}
