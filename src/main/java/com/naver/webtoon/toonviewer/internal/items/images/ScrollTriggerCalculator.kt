/*
 * Implements trigger geometry for vertically scrolled toons along the y axis. Forward scrolling
 * means dy below zero, and the trigger line is renderLine percent of the parent height. Baseline
 * percentages and intersection tests use the top and bottom edges. A position counts as visible
 * only when the item's bounds height also equals the page's scaled height.
 */
package com.naver.webtoon.toonviewer.internal.items.images

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.webtoon.toonviewer.internal.resource.preload.visibleRange

/**
 * 스크롤 형태의 트리거 계산을 위한 클래스.
 */
internal class ScrollTriggerCalculator : TriggerCalculator {
    override fun isScrollingForward(dx: Int, dy: Int): Boolean {
        return dy < 0
    }

    override fun isPositionVisible(
        parentView: RecyclerView,
        itemViewBounds: Rect,
        cutData: ImageDataModel?,
        adapterPosition: Int,
    ): Boolean {
        val visibleRange = parentView.visibleRange()
        val firstVisiblePosition = visibleRange.first
        val lastVisiblePosition = visibleRange.last

        if (adapterPosition in firstVisiblePosition..lastVisiblePosition) {
            // 아이템 높이가 페이지 높이와 같을 때만 보이는 것으로 판단한다.
            val imageHeight = cutData?.page?.getScaledHeight() ?: return false
            // The match must be exact, so an item whose bounds height differs by even one pixel
            // counts as not visible; a null cutData or page also gives false.
            if (imageHeight == itemViewBounds.height()) return true
        }

        return false
    }

    override fun getTriggerOffset(parentView: View?, cutData: ImageDataModel?): Float? {
        return parentView?.let {
            // Returns null when cutData or renderLine is null; renderLine 30 on a 2000-tall parent
            // gives 600.
            val heightRatio = (cutData?.baseInfo?.renderLine ?: return null)
            val containerHeight = it.height
            val containerHeightRatio = heightRatio * containerHeight
            val offset = containerHeightRatio / 100
            offset
        }
    }

    override fun toPercent(rootView: View, cutView: View, baseLine: Float): Float {
        // A baseline of 500, root top of 100 and cut height of 800 give 50.
        return (((baseLine - rootView.top) / cutView.measuredHeight) * 100)
    }

    override fun intersects(parentViewBounds: Rect, itemViewBounds: Rect): Boolean {
        // The first two checks test points at x 0, so they pass only if the parent bounds cover x
        // 0. The last check accepts an item spanning the parent's full height regardless of its
        // horizontal edges.
        return parentViewBounds.contains(0, itemViewBounds.top) ||
            parentViewBounds.contains(0, itemViewBounds.bottom) ||
            (itemViewBounds.contains(parentViewBounds)) ||
            containsVertically(itemViewBounds, parentViewBounds)
    }

    private fun containsVertically(rect: Rect, other: Rect): Boolean {
        return rect.top <= other.top && rect.bottom >= other.bottom
    }
}
