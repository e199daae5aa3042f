/*
 * Reports a user swipe on a snapping RecyclerView as PREV or NEXT. It compares the snapped item's
 * adapter position when a drag starts with the position when scrolling comes to rest.
 */
package com.naver.series.common.widget

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.nstat.NdsEventLogger

// snapHelper 로 interaction 감지
class SnapScrollDraggingListener(
    private val pageSnapHelper: PagerSnapHelper,
    val action: (PageDirection) -> Unit
) : RecyclerView.OnScrollListener() {

    var dragging: Boolean = false
    var startPosition: Int? = null

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // Settling keeps the drag flag set, so a released fling is still judged here.
                // Example: a drag from 3 that rests at 4 gives NEXT, while resting on 3 again
                // reports nothing.
                val targetPosition = getSnapPosition(recyclerView)
                if (dragging && startPosition != null && targetPosition != null) {
                    if (targetPosition > startPosition!!) {
                        action(PageDirection.NEXT)
                    } else if (targetPosition < startPosition!!) {
                        action(PageDirection.PREV)
                    }
                }
                dragging = false
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                dragging = true
                startPosition = getSnapPosition(recyclerView)
            }
        }
    }

    private fun getSnapPosition(recyclerView: RecyclerView): Int? {
        // When no snap view is found the result is null, which suppresses the report.
        val pageView: View? = pageSnapHelper.findSnapView(recyclerView.layoutManager)
        return if (pageView != null) {
            recyclerView.getChildAdapterPosition(pageView)
        } else {
            null
        }
    }
}
