package com.naver.gfpsdk.internal.mediation.nda.slots.viewobserver

import com.naver.ads.visibility.ViewObserverEntry

internal data class ViewGroupObserverEntry(
    val itemObserverEntries: List<ViewObserverEntryWithId>,
) : ViewObserverEntry {
    fun filter(predicate: (ViewObserverEntryWithId) -> Boolean) =
        ViewGroupObserverEntry(itemObserverEntries.filter(predicate))

    /**
     * Duplicate ids collapse into one position.
     */
    fun findVisibleItemPositions(): Set<Int> =
        itemObserverEntries.filter { it.entry.i() }
            .map { it.id }
            .toSet()

    fun isNotEmpty() = itemObserverEntries.isNotEmpty()

    /**
     * Only the ids count, in sorted order, so [3,1] and [1,3] hash the same.
     */
    fun hashWithId() = itemObserverEntries
        .map { it.id }
        .sorted()
        .joinToString(",")
        .hashCode()
}
