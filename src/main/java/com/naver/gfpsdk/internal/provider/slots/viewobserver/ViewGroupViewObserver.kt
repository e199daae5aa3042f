/*
 * Attaches observers to a GridLayout or RecyclerView and builds a ViewGroupObserverEntry for each
 * check. Both builders return one item entry per position from 0 until itemCount, so the entry's
 * position lookups line up. Any view of another type, or a RecyclerView without a layout manager,
 * gives the empty entry.
 */
package com.naver.gfpsdk.internal.provider.slots.viewobserver

import android.view.View
import android.widget.GridLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import we.ItemObserverEntry
import we.ViewObserver.Companion.addObserverEntry
import we.ViewObserver.Companion.addViewObserver

internal object ViewGroupViewObserver {
    fun GridLayout.addViewGroupObserverContext(context: ViewGroupViewObserverContext) = addViewObserver(
        context = context,
        entryProvider = ::currentGridLayoutObserverEntry,
    )

    fun RecyclerView.addRecyclerViewObserverContext(context: ViewGroupViewObserverContext) = addViewObserver(
        context = context,
        entryProvider = ::currentRecyclerViewObserverEntry,
    )

    private fun currentGridLayoutObserverEntry(
        targetView: View,
        ignoreBackgroundState: Boolean,
    ): ViewGroupObserverEntry {
        val itemCount: Int
        val itemObserverEntries: List<ItemObserverEntry>

        when (targetView) {
            is GridLayout -> {
                // Child order gives the positions here, so the list has exactly itemCount entries.
                itemCount = targetView.childCount
                itemObserverEntries = targetView
                    .children
                    .map { it.addObserverEntry() }
                    .toList()
            }
            else -> {
                // This equals the empty entry that the context starts from and resets to.
                itemCount = 0
                itemObserverEntries = listOf()
            }
        }

        return ViewGroupObserverEntry(
            itemCount = itemCount,
            itemObserverEntries = itemObserverEntries,
        )
    }

    private fun currentRecyclerViewObserverEntry(
        targetView: View,
        ignoreBackgroundState: Boolean,
    ): ViewGroupObserverEntry {
        val itemCount: Int
        val itemObserverEntries: List<ItemObserverEntry>

        when (targetView) {
            is RecyclerView -> {
                val layoutManager = targetView.layoutManager

                if (layoutManager != null) {
                    // The count from f bounds both the child scan and the result list, so their
                    // sizes always match.
                    itemCount = layoutManager.f()
                    // Children are keyed by their position so entries line up with item positions.
                    itemObserverEntries = mutableMapOf<Int, View>()
                        .apply {
                            // Each child found is stored under the position that o0 returns. A
                            // later child with the same position replaces the earlier one, and
                            // null children are skipped.
                            for (childIndex in 0 until itemCount) {
                                val child: View? = layoutManager.O(childIndex)
                                child?.let {
                                    val position = layoutManager.o0(it)
                                    put(position, it)
                                }
                            }
                        }.let { childPositionMap ->
                            (0 until itemCount)
                                .map { childPositionMap[it] }
                                .map {
                                    // Positions without a child get a placeholder entry. For
                                    // example, itemCount 3 with only position 1 mapped gives
                                    // placeholder, entry, placeholder. Keys outside 0 until
                                    // itemCount are dropped here.
                                    it?.addObserverEntry()
                                        ?: ItemObserverEntry(null, 0.0, 0, false, false, false, false)
                                }
                        }
                } else {
                    itemCount = 0
                    itemObserverEntries = listOf()
                }
            }
            else -> {
                itemCount = 0
                itemObserverEntries = listOf()
            }
        }

        return ViewGroupObserverEntry(
            itemCount = itemCount,
            itemObserverEntries = itemObserverEntries,
        )
    }
}
