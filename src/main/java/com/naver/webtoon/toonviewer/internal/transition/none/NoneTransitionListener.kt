/*
 * Lets the user drag the RecyclerView by hand and then jumps to the neighbouring item. A
 * TransitionGestureDetector receives every touch event, either from RecyclerView's item-touch
 * callbacks or from dispatchEvent. The detector calls back canStartTransition, onTransitionMove
 * and animateTransitionEnd. The child view found under the touch in canStartTransition is kept in
 * touchedView, so the end step can tell which item the drag began on.
 */
package com.naver.webtoon.toonviewer.internal.transition.none

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.webtoon.toonviewer.internal.transition.MotionDirection
import com.naver.webtoon.toonviewer.internal.transition.TransitionGestureDetector
import com.naver.webtoon.toonviewer.internal.transition.TransitionGestureDetector.OnTransitionGestureListener
import com.naver.webtoon.toonviewer.internal.transition.TransitionListener
import com.naver.webtoon.toonviewer.internal.transition.curl.utils.getAdjacentPosition
import com.naver.webtoon.toonviewer.internal.util.scrollBy
import com.naver.webtoon.toonviewer.internal.util.setViewState

/**
 * [NoneTransition]에서 사용하는 [TransitionListener] 구현체.
 */
internal class NoneTransitionListener(
    recyclerView: RecyclerView,
) : TransitionListener, OnTransitionGestureListener {

    /**
     * Written only in canStartTransition and read in animateTransitionEnd to find the adapter
     * position of the starting item.
     */
    private var touchedView: View? = null

    /**
     * Each of the three touch entry points below delegates to this detector, so it sees the whole
     * event stream whichever path delivers it.
     */
    private val gestureDetector = TransitionGestureDetector(
        recyclerView = recyclerView,
        disallowTransitionWhenScaled = true,
        listener = this,
    )

    override fun canStartTransition(
        recyclerView: RecyclerView,
        x: Float,
        y: Float,
        motionDirection: MotionDirection,
    ): Boolean {
        // 터치한 위치에 있는 View 있을 경우, 스크롤 이동 가능한 상태
        val touchedView = recyclerView.findChildViewUnder(x, y) ?: return false

        // Stored only once a child was found, so a rejected start leaves the previous value in
        // place.
        this.touchedView = touchedView

        // RecyclerView 스크롤 상태를 드래그 중으로 설정
        recyclerView.setViewState(state = RecyclerView.SCROLL_STATE_DRAGGING)

        // 손가락이 움직인 만큼, 스크롤을 한다.
        recyclerView.scrollBy(x, y)
        return true
    }

    override fun onTransitionMove(recyclerView: RecyclerView, x: Float, y: Float) {
        recyclerView.scrollBy(x, y)
    }

    /**
     * Every branch ends through finishTransition, so the scroll state always returns to IDLE and
     * onEnd always runs exactly once.
     */
    override fun animateTransitionEnd(
        recyclerView: RecyclerView,
        x: Float,
        y: Float,
        motionDirection: MotionDirection,
        onEnd: () -> Unit,
    ) {
        fun finishTransition() {
            recyclerView.setViewState(state = RecyclerView.SCROLL_STATE_IDLE)
            onEnd()
        }

        // A None direction means no page change is wanted. The list stays wherever the drag left
        // it.
        if (motionDirection == MotionDirection.None) {
            finishTransition()
            return
        }

        val touchedView = touchedView ?: run {
            finishTransition()
            return
        }

        // If the touched view no longer belongs to a view holder, there is no start position, and
        // the transition ends without moving.
        val position = recyclerView
            .findContainingViewHolder(touchedView)
            ?.bindingAdapterPosition
            ?: run {
                finishTransition()
                return
            }

        // With a neighbour, the list jumps there instantly. Without one (NO_POSITION), it only
        // resets its state.
        val adjacentPosition = recyclerView.getAdjacentPosition(position, motionDirection)
        if (adjacentPosition != RecyclerView.NO_POSITION) {
            recyclerView.scrollToPosition(adjacentPosition)
        }
        finishTransition()
    }

    /**
     * Used by NoneTransition.handleTouch to feed events that do not arrive through the item-touch
     * callbacks.
     */
    fun dispatchEvent(recyclerView: RecyclerView, event: MotionEvent) {
        gestureDetector.handleTouch(recyclerView, event)
    }

    override fun onInterceptTouchEvent(recyclerView: RecyclerView, e: MotionEvent): Boolean {
        return gestureDetector.onInterceptTouchEvent(recyclerView, e)
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        gestureDetector.onRequestDisallowInterceptTouchEvent(disallowIntercept)
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        gestureDetector.onTouchEvent(rv, e)
    }
}
