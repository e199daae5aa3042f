package com.naver.series.core.ui.widget.viewpager

import androidx.viewpager.widget.ViewPager

/**
 * 뷰페이저에서 좌우 드래그를 감지하는 기능
 *
 * 아래 상태일때만 이전/다음페이지 이동으로 인식
 * * 이전상태가 드래깅 중
 * * 뷰페이저 셀렉션 위치가 이전위치와 한 칸 차이
 */
class PageDraggingListener(
    private val action: (pageDirection: PageDirection) -> Unit
) : ViewPager.OnPageChangeListener {

    private var isDragging = false
    private var lastPosition: Int? = null

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(newPosition: Int) {
        // 드래그 중일때만 체크
        if (isDragging) {
            // The first selection, or a jump of more than one page, reports nothing.
            if (lastPosition != null && newPosition + 1 == lastPosition) {
                action(PageDirection.PREV)
            }
            if (lastPosition != null && newPosition - 1 == lastPosition) {
                action(PageDirection.NEXT)
            }
        }
        // This runs even when not dragging, so programmatic moves still reset the baseline.
        lastPosition = newPosition
    }

    override fun onPageScrollStateChanged(state: Int) {
        // SETTLING leaves the flag set, so the selection that follows a release still counts.
        when (state) {
            ViewPager.SCROLL_STATE_DRAGGING -> {
                isDragging = true
            }
            ViewPager.SCROLL_STATE_IDLE -> {
                isDragging = false
            }
        }
    }
}
