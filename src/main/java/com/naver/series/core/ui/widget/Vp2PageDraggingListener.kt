/*
 * Reports PREV or NEXT when a user drag on a ViewPager2 selects a page exactly one away from the
 * last selected page.
 */
package com.naver.series.core.ui.widget

import androidx.viewpager2.widget.ViewPager2
import com.naver.series.core.ui.widget.viewpager.PageDirection

class Vp2PageDraggingListener(
    private val pageListener: (PageDirection) -> Unit,
) : ViewPager2.OnPageChangeCallback() {

    private var dragging = false

    private var lastPosition: Int? = null

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager2.SCROLL_STATE_DRAGGING -> {
                // Stays true through SETTLING and clears only at IDLE, so a selection made while
                // settling after a drag still counts.
                dragging = true
            }
            ViewPager2.SCROLL_STATE_IDLE -> {
                dragging = false
            }
        }
    }

    override fun onPageSelected(newPosition: Int) {
        if (dragging) {
            lastPosition?.let { position ->
                if (newPosition + 1 == position) {
                    pageListener.invoke(PageDirection.PREV)
                }
                if (newPosition - 1 == position) {
                    pageListener.invoke(PageDirection.NEXT)
                }
            }
        }
        // Updated on every selection, dragged or not, so the first selection only records a
        // position.
        lastPosition = newPosition
    }
}
