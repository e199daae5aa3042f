/*
 * Reports a user swipe as PREV or NEXT when a ViewPager selects a neighbouring page during a drag.
 * The drag flag stays set through settling until IDLE, so a selection made after the finger lifts
 * still counts.
 */
package com.naver.series.common.widget

import androidx.viewpager.widget.ViewPager
import com.naver.series.core.nstat.NdsEventLogger

class PageDraggingListener(
    val action: (direction: PageDirection) -> Unit
) : ViewPager.OnPageChangeListener {

    var dragging: Boolean = false
    var currentPosition: Int? = null

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(newPosition: Int) {
        if (dragging) {
            currentPosition?.let {
                // Only one-page steps are reported. The first selection just records the position,
                // and programmatic selections update it too.
                if (newPosition + 1 == it) {
                    action(PageDirection.PREV)
                }
                if (newPosition - 1 == it) {
                    action(PageDirection.NEXT)
                }
            }
        }
        currentPosition = newPosition
    }

    // 다음 페이지 이동, 이전 페이지 이동 user action
    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_IDLE -> {
                dragging = false
            }
            ViewPager.SCROLL_STATE_DRAGGING -> {
                dragging = true
            }
        }
    }

}
