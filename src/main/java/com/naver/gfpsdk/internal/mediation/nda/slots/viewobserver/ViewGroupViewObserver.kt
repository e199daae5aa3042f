/*
 * Builds impression snapshots for RecyclerView and GridLayout children. Each extension passes the
 * shared addViewGroupImpressionContext a layout-specific function that turns the target view into
 * a ViewGroupObserverEntry. That entry lists only the intersecting children, each paired with its
 * position. GridLayout positions are child indexes, while RecyclerView positions come from its
 * layout manager.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots.viewobserver

import android.view.View
import android.widget.GridLayout
import androidx.annotation.VisibleForTesting
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.naver.ads.visibility.ViewObserver
import com.naver.ads.visibility.ViewObserver.Companion.addViewGroupImpressionContext
import com.naver.ads.visibility.ViewObserver.Companion.getViewObserverEntry

internal object ViewGroupViewObserver {

    fun RecyclerView.addViewGroupImpressionContext(context: ViewGroupContext): ViewObserver =
        addViewGroupImpressionContext(context, ::currentRecyclerViewObserverEntry)

    fun GridLayout.addViewGroupImpressionContext(context: ViewGroupContext): ViewObserver =
        addViewGroupImpressionContext(context, ::currentGridLayoutObserverEntry)

    @VisibleForTesting
    internal fun currentGridLayoutObserverEntry(targetView: View, ignoreBackgroundState: Boolean) =
        ViewGroupObserverEntry((targetView as? GridLayout)?.children
            ?.mapIndexedNotNull { position, itemView ->
                itemView.getViewObserverEntry(ignoreBackgroundState)
                    .takeIf { it.isIntersecting }
                    ?.let { observerEntry ->
                        ViewObserverEntryWithId(position, observerEntry)
                    }
            }?.toList() ?: emptyList())

    @VisibleForTesting
    internal fun currentRecyclerViewObserverEntry(targetView: View, ignoreBackgroundState: Boolean): ViewGroupObserverEntry {
        // A wrong view type or a missing layout manager yields an empty entry rather than an
        // error.
        val recyclerView = targetView as? RecyclerView ?: return ViewGroupObserverEntry(emptyList())
        val layoutManager = recyclerView.layoutManager ?: return ViewGroupObserverEntry(emptyList())
        val layoutManagerViewsToPositionMap = mutableMapOf<Int, View>()
        // Any index for which getChildAt returns null is skipped, so only attached children are
        // collected.
        for (i in 0 until layoutManager.itemCount) {
            val layoutManagerChildView = layoutManager.getChildAt(i)
            if (layoutManagerChildView != null) {
                // The key is the adapter position reported by the layout manager, so if two
                // children report the same position, only the later one is kept.
                val view = layoutManager.getPosition(layoutManagerChildView)
                layoutManagerViewsToPositionMap[view] = layoutManagerChildView
            }
        }
        val indexedEntries = mutableListOf<ViewObserverEntryWithId>()
        // The map keeps insertion order, so entries follow the children's order, and only
        // intersecting items are added.
        layoutManagerViewsToPositionMap.forEach { (index, item) ->
            val observerEntry = item.getViewObserverEntry(ignoreBackgroundState)
            if (observerEntry.isIntersecting) {
                indexedEntries.add(ViewObserverEntryWithId(index, observerEntry))
            }
        }
        return ViewGroupObserverEntry(indexedEntries)
    }
}
