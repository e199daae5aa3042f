/*
 * ViewPager2 version of the page dragging listener. During a drag, selecting the page just after
 * the last selected one reports NEXT, and the page just before reports PREV.
 */
package com.naver.series.common.widget

import androidx.viewpager2.widget.ViewPager2
import com.naver.series.core.nstat.NdsEventLogger

class Vp2PageDraggingListener(
    val action: (direction: PageDirection) -> Unit
) : ViewPager2.OnPageChangeCallback() {

    var dragging: Boolean = false
    var currentPosition: Int? = null

    override fun onPageSelected(newPosition: Int) {
        if (dragging) {
            currentPosition?.let {
                if (newPosition + 1 == it) {
                    action(PageDirection.PREV)
                }
                if (newPosition - 1 == it) {
                    action(PageDirection.NEXT)
                }
            }
        }
        // Recorded on every selection, dragged or not, so the next comparison uses the latest
        // page.
        currentPosition = newPosition
    }

    // 다음 페이지 이동, 이전 페이지 이동 user action
    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager2.SCROLL_STATE_IDLE -> {
                // Cleared only at IDLE, so selections made while settling still count.
                dragging = false
            }
            ViewPager2.SCROLL_STATE_DRAGGING -> {
                dragging = true
            }
        }
    }

}
