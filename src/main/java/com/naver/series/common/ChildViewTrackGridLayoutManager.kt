/*
 * Reports the adapter positions of grid children that become fully visible, each position at most
 * once. It checks after the first completed layout, whenever scrolling settles to idle, and on an
 * explicit call. Each check walks the attached RecyclerView's children, keeps the unrecorded ones
 * whose on-screen rect matches their size, records them, and passes the batch to the callback. The
 * RecyclerView reference is set in onAttachedToWindow, so before attach every check yields an
 * empty list and nothing is reported.
 */
package com.naver.series.common

import android.content.Context
import android.graphics.Rect
import android.util.SparseArray
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ChildViewTrackGridLayoutManager(
    context: Context,
    spanCount: Int,
    private val shownTargetPosition: (positions: List<Int>) -> Unit,
) :
    GridLayoutManager(context, spanCount) {

    private var recyclerView: RecyclerView? = null
    /**
     * Works as a set of reported positions and is never cleared, so a position is passed to the
     * callback once for the lifetime of this manager.
     */
    private val shownPositions = SparseArray<Unit>()

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        // Only the first layout reports here; later positions are reported when scrolling stops.
        if (shownPositions.size() != 0) {
            return
        }
        collectNewlyShownPositions().takeIf { it.isNotEmpty() }?.let {
            shownTargetPosition(it)
        }
    }

    override fun onScrollStateChanged(state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            collectNewlyShownPositions().takeIf { it.isNotEmpty() }?.let {
                shownTargetPosition(it)
            }
        }
    }

    // Positions of fully visible children that have not been reported before; they are marked as reported.
    private fun collectNewlyShownPositions(): List<Int> =
        recyclerView?.children?.mapNotNull { view ->
            val spanIndex = getPosition(view)
            spanIndex.takeIf { isViewFullyVisible(view) && shownPositions[it] == null }?.also {
                shownPositions.put(it, Unit)
            }
        }?.toList() ?: emptyList()

    private fun isViewFullyVisible(view: View): Boolean {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        // Full visibility means the global visible rect equals the view size; a 300px-tall view
        // clipped to 250px gives a height difference of -50 and is skipped, staying unrecorded so
        // a later check can still report it.
        return (rect.width() - view.width) == 0 && (rect.height() - view.height) == 0
    }

    /**
     * Runs the same check on demand; the callback is skipped when no new fully visible child is
     * found.
     */
    fun reportShownPositions() {
        collectNewlyShownPositions().takeIf { it.isNotEmpty() }?.let {
            shownTargetPosition(it)
        }
    }
}
