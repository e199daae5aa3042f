package com.naver.series.common.widget

import androidx.recyclerview.widget.RecyclerView

/**
 * Tracks the horizontal direction of a drag and reports it once the list starts settling: a
 * positive value for forward (right-to-left content movement), negative for backward.
 */
abstract class ScrollDirectionDetector : RecyclerView.OnScrollListener() {
    private var direction = 0

    abstract fun onScrollSettling(direction: Int)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dx != 0) direction = dx
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> direction = 0
            RecyclerView.SCROLL_STATE_SETTLING -> onScrollSettling(direction)
        }
    }
}
