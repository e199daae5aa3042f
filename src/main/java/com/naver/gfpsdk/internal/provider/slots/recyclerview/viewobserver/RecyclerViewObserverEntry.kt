/*
 * Holds one snapshot of per-position item entries and returns the set of positions whose entry
 * passes a visibility test.
 */
package com.naver.gfpsdk.internal.provider.slots.recyclerview.viewobserver

import xa.d_2

internal data class RecyclerViewObserverEntry(
    val itemCount: Int,
    val itemObserverEntries: List<d_2>
) {
    private fun isVisible(entry: d_2): Boolean {
        return entry.h()
    }

    private fun isCompletelyVisible(entry: d_2): Boolean {
        // Uses exact equality with 1.0, so any smaller value, however close, is not counted.
        return entry.d() == 1.0
    }

    /**
     * Iterates 0 until itemCount, so the list must hold at least itemCount entries.
     */
    fun findVisibleItemPositions(): Set<Int> {
        return mutableSetOf<Int>().apply {
            (0 until itemCount).forEach { i ->
                if (isVisible(itemObserverEntries[i])) add(i)
            }
        }
    }

    fun findCompletelyVisibleItemPositions(): Set<Int> {
        return mutableSetOf<Int>().apply {
            (0 until itemCount).forEach { i ->
                if (isCompletelyVisible(itemObserverEntries[i])) add(i)
            }
        }
    }
}
