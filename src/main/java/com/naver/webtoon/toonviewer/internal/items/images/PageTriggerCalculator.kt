/*
 * Implements trigger geometry for horizontally paged toons along the x axis. Forward scrolling
 * means dx below zero, and the trigger line is renderLine percent of the parent width. Baseline
 * percentages and intersection tests use the left and right edges.
 */
package com.naver.webtoon.toonviewer.internal.items.images

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.webtoon.toonviewer.internal.resource.preload.visibleRange

/**
 * Page 형태의 트리거 계산을 위한 클래스.
 */
internal class PageTriggerCalculator : TriggerCalculator {
    override fun isScrollingForward(dx: Int, dy: Int): Boolean {
        return dx < 0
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
        // Any position inside the visible range counts as visible, with no size check on the item.
        return adapterPosition in firstVisiblePosition..lastVisiblePosition
    }

    override fun getTriggerOffset(parentView: View?, cutData: ImageDataModel?): Float? {
        return parentView?.let {
            // Returns null when cutData or renderLine is null; renderLine 50 on a 1080-wide parent
            // gives 540.
            val widthRatio = (cutData?.baseInfo?.renderLine ?: return null)
            val containerWidth = it.width
            val containerWidthRatio = widthRatio * containerWidth
            val offset = containerWidthRatio / 100
            offset
        }
    }

    override fun toPercent(rootView: View, cutView: View, baseLine: Float): Float {
        // A baseline of 300, root left of 100 and cut width of 400 give 50.
        return (((baseLine - rootView.left) / cutView.measuredWidth) * 100)
    }

    override fun intersects(parentViewBounds: Rect, itemViewBounds: Rect): Boolean {
        // The first two checks test points at y 0, so they pass only if the parent bounds cover y
        // 0. The last check accepts an item spanning the parent's full width.
        return parentViewBounds.contains(itemViewBounds.left, 0) ||
            parentViewBounds.contains(itemViewBounds.right, 0) ||
            (itemViewBounds.contains(parentViewBounds)) ||
            containsHorizontally(itemViewBounds, parentViewBounds)
    }

    private fun containsHorizontally(rect: Rect, other: Rect): Boolean {
        return rect.left <= other.left && rect.right >= other.right
    }
}
