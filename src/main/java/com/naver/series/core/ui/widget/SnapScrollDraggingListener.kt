/*
 * Reports a page move in a RecyclerView paged by a PagerSnapHelper once the user's drag has
 * settled. The snapped adapter position is recorded when dragging starts and compared with the
 * snapped position at idle. The dragging flag keeps scrolls not started by a drag from firing.
 */
package com.naver.series.core.ui.widget

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.widget.viewpager.PageDirection

/**
 * PARGING 후 SNAP 되어 스크롤이 완료되는 시점에 방향(이전, 다음)에 대한 콜백을 호출한다.
 */
class SnapScrollDraggingListener(
    private val snapHelper: PagerSnapHelper,
    private val pageListener: (PageDirection) -> Unit,
) : RecyclerView.OnScrollListener() {

    private var dragging = false

    private var draggingStartPosition: Int? = null

    /**
     * Null when the snap helper finds no snap view, which suppresses the callback.
     */
    private fun findSnapPosition(recyclerView: RecyclerView) = snapHelper.findSnapView(recyclerView.layoutManager)
        ?.let { view ->
            recyclerView.getChildAdapterPosition(view)
        }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                // PARGING 시작
                dragging = true
                draggingStartPosition = findSnapPosition(recyclerView)
            }
            RecyclerView.SCROLL_STATE_IDLE -> {
                // SNAP scroll 완료 됨
                val snapPosition = findSnapPosition(recyclerView)
                draggingStartPosition?.let { startPosition ->
                    if (dragging && snapPosition != null) {
                        // Example: a start of 3 and an idle snap of 4 gives NEXT, and 2 gives
                        // PREV; equal positions report nothing.
                        when {
                            snapPosition > startPosition -> {
                                pageListener.invoke(PageDirection.NEXT)
                            }
                            snapPosition < startPosition -> {
                                pageListener.invoke(PageDirection.PREV)
                            }
                        }
                    }
                }
                // Reset so that a later idle with no drag before it does not reuse the old start
                // position.
                dragging = false
            }
        }
    }

}
