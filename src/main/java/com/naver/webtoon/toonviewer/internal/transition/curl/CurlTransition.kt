/*
 * Runs a curl page transition on a RecyclerView through one CurlTransitionListener that is held in
 * a field and registered as an item touch listener. cancel creates and registers it, and finish
 * unregisters and drops it. start, handleTouch and isRunning all delegate to it, so until cancel
 * has run they do nothing and isRunning reports false.
 */
package com.naver.webtoon.toonviewer.internal.transition.curl

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.naver.webtoon.toonviewer.internal.transition.MotionDirection
import com.naver.webtoon.toonviewer.internal.transition.Transition
import com.naver.webtoon.toonviewer.internal.transition.curl.utils.getAdjacentPosition

/**
 * Curl 효과에 의한 전환 동작을 담당합니다.
 *
 * CurlTransition은 Curl transition의 시작 및 종료와 관련된 터치 이벤트를 관리합니다.
 */
internal class CurlTransition : Transition {

    private var transitionListener: CurlTransitionListener? = null

    override fun isRunning(): Boolean = transitionListener?.isTransitioning() ?: false

    override fun start(recyclerView: RecyclerView, currentIndex: Int, motionDirection: MotionDirection) {
        // Stops here when no neighbouring item exists in that direction, such as at either end of
        // the list.
        if (recyclerView.getAdjacentPosition(currentIndex, motionDirection) == RecyclerView.NO_POSITION) return
        transitionListener?.performFakeScroll(recyclerView, currentIndex, motionDirection)
    }

    override fun finish(recyclerView: RecyclerView) {
        transitionListener?.let(recyclerView::removeOnItemTouchListener)
        transitionListener = null
    }

    override fun cancel(recyclerView: RecyclerView) {
        // The new listener is registered as an item touch listener so it receives the
        // RecyclerView's touches.
        transitionListener = CurlTransitionListener(recyclerView).also(recyclerView::addOnItemTouchListener)
    }

    override fun handleTouch(recyclerView: RecyclerView, ev: MotionEvent): Unit =
        transitionListener?.handleTouchEvent(recyclerView, ev) ?: Unit
}
