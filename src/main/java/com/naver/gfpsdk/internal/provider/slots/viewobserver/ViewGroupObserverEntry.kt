/*
 * Holds one snapshot of a view group's items and returns the positions that pass each per-item
 * check; two snapshots are equal only when the count and every entry match.
 */
package com.naver.gfpsdk.internal.provider.slots.viewobserver

import we.ItemObserverEntry
import we.ObserverEntry

data class ViewGroupObserverEntry(
    val itemCount: Int,
    val itemObserverEntries: List<ItemObserverEntry>,
) : ObserverEntry {
    private fun ItemObserverEntry.isCompletelyVisible() = e() == 1.0

    private fun ItemObserverEntry.isVisible() = i()

    /**
     * Reads entries by index from 0 until itemCount, so the list needs at least itemCount entries;
     * a count of zero gives an empty set.
     */
    fun findCompletelyVisibleItemPositions(): Set<Int> =
        mutableSetOf<Int>().apply {
            for (position in 0 until itemCount) {
                if (itemObserverEntries[position].isCompletelyVisible()) {
                    add(position)
                }
            }
        }

    fun findVisibleItemPositions(): Set<Int> =
        mutableSetOf<Int>().apply {
            for (position in 0 until itemCount) {
                if (itemObserverEntries[position].isVisible()) {
                    add(position)
                }
            }
        }
}
