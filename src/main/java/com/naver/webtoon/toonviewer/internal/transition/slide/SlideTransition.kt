/*
 * Turns the page by smooth-scrolling the RecyclerView to the neighbouring item rather than
 * following the finger. Touch events, finish and cancel do nothing, so the whole transition is the
 * one scroll request made in start.
 */
package com.naver.webtoon.toonviewer.internal.transition.slide

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.naver.webtoon.toonviewer.internal.transition.MotionDirection
import com.naver.webtoon.toonviewer.internal.transition.Transition
import com.naver.webtoon.toonviewer.internal.transition.curl.utils.getAdjacentPosition

internal class SlideTransition : Transition {

    private var running = false

    override fun start(
        recyclerView: RecyclerView,
        currentIndex: Int,
        motionDirection: MotionDirection,
    ) {
        val adjacentPosition = recyclerView.getAdjacentPosition(currentIndex, motionDirection)
        // A result of -1 is taken to mean there is no item in that direction, so start returns
        // without scrolling.
        if (adjacentPosition == -1) {
            return
        }

        recyclerView.smoothScrollToPosition(adjacentPosition)
    }

    override fun handleTouch(recyclerView: RecyclerView, ev: MotionEvent) = Unit

    override fun finish(recyclerView: RecyclerView) = Unit

    override fun cancel(recyclerView: RecyclerView) = Unit

    override fun isRunning(): Boolean = running
}
