/*
 * Switches pages with no animation. start jumps or smooth-scrolls the RecyclerView to the item
 * next to currentIndex in the given direction. cancel installs a NoneTransitionListener as an item
 * touch listener, handleTouch forwards events to it, and finish removes it and clears the
 * reference. Touch-driven moves therefore only work between cancel and finish.
 */
package com.naver.webtoon.toonviewer.internal.transition.none

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.naver.webtoon.toonviewer.ext.isSupportedAtPosition
import com.naver.webtoon.toonviewer.internal.transition.MotionDirection
import com.naver.webtoon.toonviewer.internal.transition.Transition
import com.naver.webtoon.toonviewer.internal.transition.curl.utils.getAdjacentPosition

/**
 * 별도 애니메이션 없이 즉시 전환되는 전환 구현체.
 */
internal class NoneTransition : Transition {

    private var listener: NoneTransitionListener? = null

    // 값을 변경하는 곳이 없어 항상 false
    private var running: Boolean = false

    override fun start(
        recyclerView: RecyclerView,
        currentIndex: Int,
        motionDirection: MotionDirection,
    ) {
        // When there is no neighbour in that direction, the check below returns NO_POSITION and
        // start does nothing.
        val position = recyclerView.getAdjacentPosition(currentIndex, motionDirection)
        if (position == RecyclerView.NO_POSITION) return

        // Jumps instantly only when both the current and the target position pass
        // isSupportedAtPosition. In every other case it falls back to a smooth scroll.
        if (recyclerView.isSupportedAtPosition(currentIndex) &&
            recyclerView.isSupportedAtPosition(position)
        ) {
            recyclerView.scrollToPosition(position)
        } else {
            recyclerView.smoothScrollToPosition(position)
        }
    }

    override fun finish(recyclerView: RecyclerView) {
        // Unregisters exactly the listener that cancel added. A null reference means there is
        // nothing to remove.
        listener?.let(recyclerView::removeOnItemTouchListener)
        listener = null
    }

    override fun cancel(recyclerView: RecyclerView) {
        // The stored reference is overwritten with the new listener, so finish can only remove the
        // most recently added one.
        NoneTransitionListener(recyclerView).also {
            listener = it
            recyclerView.addOnItemTouchListener(it)
        }
    }

    /**
     * Events are dropped while no listener is installed, that is, before cancel or after finish.
     */
    override fun handleTouch(recyclerView: RecyclerView, ev: MotionEvent) {
        listener?.dispatchEvent(recyclerView, ev)
    }

    override fun isRunning(): Boolean {
        return running
    }
}
