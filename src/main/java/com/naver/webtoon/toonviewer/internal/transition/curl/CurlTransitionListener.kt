/*
 * Drives a page-curl transition over a RecyclerView. Touch events go to a
 * TransitionGestureDetector, which calls back canStartTransition, onTransitionMove and
 * animateTransitionEnd here. Starting takes the touched child as the page being curled and the top
 * or bottom child as the page revealed beneath it, stacks them by z and translation, and stores
 * both views and the direction as shared state. Each move hands the revealed page's captured
 * bitmap to the curling layout, drags it and scrolls the list. Ending lets the layout animate,
 * resets both views, scrolls to the adjacent position when the direction held, and clears the
 * transitioning flag; performFakeScroll runs the same path through CurlFakeScroller.
 */
package com.naver.webtoon.toonviewer.internal.transition.curl

import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.webtoon.toonviewer.internal.transition.MotionDirection
import com.naver.webtoon.toonviewer.internal.transition.TransitionGestureDetector
import com.naver.webtoon.toonviewer.internal.transition.TransitionGestureDetector.OnTransitionGestureListener
import com.naver.webtoon.toonviewer.internal.transition.TransitionListener
import com.naver.webtoon.toonviewer.internal.transition.curl.layout.CaptureView
import com.naver.webtoon.toonviewer.internal.transition.curl.layout.CurlTransitionLayout
import com.naver.webtoon.toonviewer.internal.transition.curl.utils.findBottomChildView
import com.naver.webtoon.toonviewer.internal.transition.curl.utils.findTopChildView
import com.naver.webtoon.toonviewer.internal.transition.curl.utils.getAdjacentPosition
import com.naver.webtoon.toonviewer.internal.util.isTrue
import com.naver.webtoon.toonviewer.internal.util.scrollBy
import com.naver.webtoon.toonviewer.internal.util.setViewState

internal class CurlTransitionListener(
    recyclerView: RecyclerView,
) : TransitionListener, OnTransitionGestureListener {
    /**
     * The detector gets this object as its listener, so its gesture callbacks come back into the
     * overrides below.
     */
    private val gestureDetector: TransitionGestureDetector =
        TransitionGestureDetector(
            recyclerView = recyclerView,
            disallowTransitionWhenScaled = true,
            listener = this,
        )

    /**
     * Child under the touch point that is curled; set only when a transition starts and read again
     * at move and end.
     */
    private var currentView: View? = null

    /**
     * Adjacent child revealed beneath the curl; its captured bitmap is drawn onto the curling
     * page.
     */
    private var targetView: View? = null

    /**
     * Direction the transition started with; at the end it is compared with the resolved direction
     * to decide whether the list advances.
     */
    private var direction: MotionDirection? = null

    // Returns the already captured bitmap; if none is available yet, only requests a capture.
    private val captureBitmap: Bitmap?
        get() {
            return (targetView as? CaptureView)?.let { view ->
                val bitmap = view.getCaptureBitmap()
                // A capture is only requested when none is already in progress, so repeated moves
                // during a slow capture do not queue duplicates; until it finishes the getter
                // yields null.
                if (bitmap == null && !view.isPreparingCapture().isTrue()) {
                    view.prepareCaptureBitmap()
                }
                bitmap
            }
        }

    private var transitioning: Boolean = false

    private fun resetViewPosition(view: View) {
        view.translationX = 0F
        view.z = 0F
    }

    /**
     * Gestures are reported as disallowed for as long as performFakeScroll is running.
     */
    override fun isDisallowed(): Boolean {
        return fakeScrolling
    }

    override fun canStartTransition(
        recyclerView: RecyclerView,
        x: Float,
        y: Float,
        motionDirection: MotionDirection,
    ): Boolean {
        return internalStartTransition(
            recyclerView = recyclerView,
            x = x,
            y = y,
            motionDirection = motionDirection,
        )
    }

    override fun onTransitionMove(
        recyclerView: RecyclerView,
        x: Float,
        y: Float,
    ) {
        updateTransition(recyclerView, x, y)
    }

    override fun animateTransitionEnd(
        recyclerView: RecyclerView,
        x: Float,
        y: Float,
        motionDirection: MotionDirection,
        onEnd: () -> Unit,
    ) {
        internalEndTransition(recyclerView, x, y, motionDirection, onEnd)
    }

    fun internalEndTransition(
        recyclerView: RecyclerView,
        x: Float,
        y: Float,
        motionDirection: MotionDirection,
        onEnd: () -> Unit,
    ) {
        // Shared exit for every path below, early returns included, so the list's view state is
        // restored to VISIBLE and transitioning is cleared even when nothing animates.
        val onTransitionEnd = {
            transitioning = false
            recyclerView.setViewState(View.VISIBLE)
            onEnd()
        }

        val view = currentView
        if (view == null) {
            onTransitionEnd()
            return
        }

        val curlLayout = view as? CurlTransitionLayout
        if (curlLayout == null) {
            onTransitionEnd()
            return
        }

        // A None end direction resolves to the reverse of the stored start direction; if nothing
        // was stored, the transition ends at once without animating.
        val direction =
            when (motionDirection) {
                MotionDirection.None -> {
                    this.direction?.reverse()
                }
                else -> {
                    motionDirection
                }
            } ?: run {
                onTransitionEnd()
                return
            }

        curlLayout.endTransition(x, y, direction) {
            val viewHolder = recyclerView.findContainingViewHolder(view)
            if (viewHolder != null) {
                val position = viewHolder.bindingAdapterPosition

                // Translation and z from the start step are cleared on both views before the list
                // moves, so the views do not keep the stacked layout.
                resetViewPosition(view)
                targetView?.let { resetViewPosition(it) }

                // 최종 상태를 RecyclerView의 스크롤 위치와 동기화합니다.
                // 만약 방향에 의미가 있는 전환이었다면, RecyclerView의 스크롤 위치를 그에 맞게 조정합니다.
                // 예를 들어, 다음 페이지로 넘어갔다면 RecyclerView를 다음 아이템 위치로 스크롤합니다.
                val targetPosition = recyclerView.getAdjacentPosition(position, motionDirection)
                // The list only moves when the resolved direction equals the start direction; a
                // gesture that started Left and ended Left scrolls to the adjacent position, while
                // a None end, which resolves to the reverse, leaves the position unchanged.
                if (this.direction == direction) {
                    if (targetPosition != RecyclerView.NO_POSITION) {
                        recyclerView.scrollToPosition(targetPosition)
                    }
                }

                onTransitionEnd()
            } else {
                onTransitionEnd()
            }
        }
    }

    fun updateTransition(
        recyclerView: RecyclerView,
        x: Float,
        y: Float,
    ) {
        val curlLayout = currentView as? CurlTransitionLayout
        // The bitmap may still be null on early moves, while the capture requested by
        // captureBitmap is pending.
        curlLayout?.setPageBitmap(captureBitmap)
        curlLayout?.drag(x, y)
        recyclerView.scrollBy(x, y)
    }

    fun internalStartTransition(
        recyclerView: RecyclerView,
        x: Float,
        y: Float,
        motionDirection: MotionDirection,
        onEnd: () -> Unit = {},
    ): Boolean {
        // With no child under the touch point the start is refused and no state changes.
        val currentView = recyclerView.findChildViewUnder(x, y) ?: return false

        // Right reveals the topmost child and Left the bottom one; None gives null, which refuses
        // the start below.
        val adjacentView =
            when (motionDirection) {
                MotionDirection.Right -> {
                    recyclerView.findTopChildView()
                }
                MotionDirection.Left -> {
                    recyclerView.findBottomChildView()
                }
                MotionDirection.None -> {
                    null
                }
            }

        if (adjacentView == null) return false

        // Both views must be curl layouts; otherwise false is returned before any field or view
        // property is touched.
        return if (currentView is CurlTransitionLayout && adjacentView is CurlTransitionLayout) {
            currentView.z = 1F
            // Shifts the revealed child by its own left edge so it sits at x 0 behind the curling
            // page, e.g. left 1080 gives translationX -1080.
            adjacentView.translationX = -adjacentView.left.toFloat()
            adjacentView.z = 0F

            this.currentView = currentView
            this.targetView = adjacentView
            this.direction = motionDirection
            this.transitioning = true
            currentView.startTransition(x, y, motionDirection, onEnd)
            recyclerView.setViewState(1)
            recyclerView.scrollBy(x, y)

            true
        } else {
            false
        }
    }

    fun isTransitioning(): Boolean = transitioning

    override fun onInterceptTouchEvent(
        recyclerView: RecyclerView,
        e: MotionEvent,
    ): Boolean {
        return gestureDetector.onInterceptTouchEvent(recyclerView, e)
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        gestureDetector.onRequestDisallowInterceptTouchEvent(disallowIntercept)
    }

    override fun onTouchEvent(
        rv: RecyclerView,
        e: MotionEvent,
    ) {
        gestureDetector.onTouchEvent(rv, e)
    }

    fun handleTouchEvent(
        recyclerView: RecyclerView,
        event: MotionEvent,
    ) {
        // TransitionGestureDetector에 터치 이벤트 처리를 위임합니다.
        gestureDetector.handleTouch(recyclerView, event)
    }

    private var fakeScrolling: Boolean = false

    fun performFakeScroll(
        recyclerView: RecyclerView,
        currentIndex: Int,
        motionDirection: MotionDirection,
        onTransitionEnd: () -> Unit = {},
    ) {
        // A fake scroll is ignored while a real transition or another fake scroll is running.
        if (transitioning || fakeScrolling) {
            return
        }
        fakeScrolling = true
        // A new scroller is made per call; the wrapped callback clears fakeScrolling before the
        // caller's callback runs, so that callback may start another fake scroll.
        val fakeScroller = CurlFakeScroller(this)
        fakeScroller.performScroll(
            recyclerView = recyclerView,
            currentIndex = currentIndex,
            motionDirection = motionDirection,
            onTransitionEnd = {
                fakeScrolling = false
                onTransitionEnd()
            },
        )
    }
}
