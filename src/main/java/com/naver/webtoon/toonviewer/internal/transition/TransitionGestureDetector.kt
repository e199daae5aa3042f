/*
 * Feeds RecyclerView touches to a GestureDetector whose listener tracks a horizontal swipe and
 * drives a transition through OnTransitionGestureListener. onInterceptTouchEvent reads that
 * listener's shared state to decide whether RecyclerView keeps an event: the start position, x and
 * direction, and the intercept and tracking flags. While nothing is tracked, it passes kept events
 * on to the child under the finger. Items whose view type is neither of the two matched types are
 * never intercepted.
 */
package com.naver.webtoon.toonviewer.internal.transition

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

internal open class TransitionGestureDetector(
    recyclerView: RecyclerView,
    disallowTransitionWhenScaled: Boolean,
    private val listener: OnTransitionGestureListener,
) : RecyclerView.OnItemTouchListener {
    private val gestureListener =
        TransitionGestureDetectorListener(
            recyclerView = recyclerView,
            listener = listener,
            disallowTransitionWhenScaled = disallowTransitionWhenScaled,
        )
    private val gestureDetector = GestureDetector(recyclerView.context, gestureListener)

    /**
     * 터치 이벤트를 GestureDetector로 전달합니다.
     * Transition이 금지되었거나 끝 애니메이션이 진행 중(gestureListener.isAnimating)이면 무시하고,
     * UP/CANCEL 시점에 gestureListener.handleTouchUp 으로 터치 종료를 처리합니다.
     */
    fun handleTouch(
        recyclerView: RecyclerView,
        e: MotionEvent,
    ) {
        // While a transition is disallowed or the end animation runs, events skip the detector
        // entirely, so no new gesture and no second touch-up can begin.
        if (listener.isDisallowed() || gestureListener.isAnimating) return

        gestureDetector.onTouchEvent(e)
        // UP and CANCEL go to handleTouchUp after the detector, so a final onFling has already
        // stored velocity and the last move before the end animation.
        when (e.actionMasked) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            -> gestureListener.handleTouchUp(e)
        }
    }

    override fun onInterceptTouchEvent(
        recyclerView: RecyclerView,
        e: MotionEvent,
    ): Boolean {
        // 터치된 아이템의 뷰 타입 확인
        val isTouchableItem = isTouchableItem(recyclerView, e)

        val intercept =
            if (isTouchableItem || e.action == MotionEvent.ACTION_DOWN) {
                false
            } else {
                // Before a MOVE may be intercepted, moving back across the start x snaps to the
                // starting item and consumes the event. For example, a start at 300 heading Left
                // with the finger now at 320 reads as Right.
                if (e.action == MotionEvent.ACTION_MOVE &&
                    !gestureListener.isMoveAllowed
                ) {
                    // 시작 방향과 다른 방향으로 이동했으면 시작 포지션으로 스크롤
                    if (isDirectionChanged(e.x, gestureListener.startX, gestureListener.startDirection)) {
                        recyclerView.scrollToPosition(gestureListener.position)
                        return true
                    }
                    false
                } else {
                    // Non-MOVE events, and MOVE events once allowed, follow the listener's
                    // intercept flag.
                    gestureListener.isMoveAllowed
                }
            }

        // Transition 중이 아닐 때 하위 뷰로 터치 이벤트 전달
        if (intercept && !gestureListener.isTracking) {
            dispatchToChild(recyclerView, e)
        }

        return intercept
    }

    /**
     * Does nothing, so a disallow-intercept request changes no gesture state here.
     */
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    override fun onTouchEvent(
        recyclerView: RecyclerView,
        e: MotionEvent,
    ) {
        // Transition 중이 아닐 때 하위 뷰로 터치 이벤트 전달
        if (!gestureListener.isTracking) {
            dispatchToChild(recyclerView, e)
        }
    }

    private fun dispatchToChild(
        recyclerView: RecyclerView,
        e: MotionEvent,
    ) {
        // 터치 위치의 하위 뷰로 이벤트 전달
        val childView = recyclerView.findChildViewUnder(e.x, e.y)
        childView?.dispatchTouchEvent(e)
    }

    private fun isTouchableItem(
        recyclerView: RecyclerView,
        e: MotionEvent,
    ): Boolean {
        val view = recyclerView.findChildViewUnder(e.x, e.y) ?: return false
        val viewHolder = recyclerView.getChildViewHolder(view) ?: return false
        // With no child under the touch this returns false, so interception stays possible.
        // Touchable means the view type matches neither constant.
        return viewHolder.itemViewType != 16777216 &&
            viewHolder.itemViewType != android.R.raw.loaderror
    }

    /**
     * 시작 방향과 다른 방향으로 이동했는지 체크
     */
    private fun isDirectionChanged(
        eventX: Float,
        startX: Float,
        startDirection: MotionDirection,
    ): Boolean {
        // Zero movement gives None and never counts as a change. For example, a start at 300 with
        // direction Right and x at 280 gives Left, so it has changed.
        val diff = eventX - startX
        val currentDirection = MotionDirection.fromDelta(diff)
        return (currentDirection != MotionDirection.None && currentDirection != startDirection)
    }

    internal interface OnTransitionGestureListener {
        fun isDisallowed(): Boolean {
            return false
        }

        /**
         * Transition 시작 시 호출됩니다.
         */
        fun canStartTransition(
            recyclerView: RecyclerView,
            x: Float,
            y: Float,
            motionDirection: MotionDirection,
        ): Boolean

        /**
         * 스와이프 이동 시 호출됩니다.
         */
        fun onTransitionMove(
            recyclerView: RecyclerView,
            x: Float,
            y: Float,
        )

        /**
         * Transition 애니메이션을 종료합니다.
         */
        fun animateTransitionEnd(
            recyclerView: RecyclerView,
            x: Float,
            y: Float,
            motionDirection: MotionDirection,
            onEnd: () -> Unit,
        )
    }
}
