/*
 * A ViewPager listener that calls action only when the selection moves by exactly one page. It
 * passes the new position, the direction, and whether a user drag was in progress. The scroll
 * state callbacks maintain the drag flag, and onPageSelected compares the new position with the
 * last selected one.
 */
package com.naver.series.common.widget

import androidx.viewpager.widget.ViewPager
import com.naver.series.core.ui.widget.viewpager.PageDirection

class VpPageChangeListener(private val action: (value: Int, direction: PageDirection, isDragged: Boolean) -> Unit) :
    ViewPager.OnPageChangeListener {
    private var userDragging = false
    private var previousPosition: Int? = null

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_DRAGGING -> {
                userDragging = true
            }
            ViewPager.SCROLL_STATE_IDLE -> {
                // The flag stays true while the pager settles after a drag, so a swipe's selection
                // is reported as dragged; it resets only at idle.
                userDragging = false
            }
            else -> {
            }
        }
    }

    override fun onPageSelected(newPosition: Int) {
        val previous = previousPosition
        when {
            // The first selection only records the position, so no callback fires.
            previous == null -> Unit
            previous - 1 == newPosition -> {
                action(newPosition, PageDirection.PREV, userDragging)
            }
            previous + 1 == newPosition -> {
                action(newPosition, PageDirection.NEXT, userDragging)
            }
            else -> {
                // over pre and next
            }
        }

        // Jumps of more than one page, and reselecting the same page, trigger no callback but
        // still update the stored position here.
        previousPosition = newPosition
    }
}
