/*
 * Snaps a horizontal RecyclerView so that an item's start edge meets the list's padded start.
 * After a drag, findSnapView picks a view and calculateDistanceToFinalSnap gives the x offset to
 * it. After a fling, findTargetSnapPosition picks a position by direction. All of them read
 * mHorizontalHelper, so initHorizontalHelper must be called with the list's layout manager first.
 */
package com.naver.series.core.ui.recyclerview

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

open class HorizontalSnapper : PagerSnapHelper() {

    /**
     * A negative x in the scroll vector toward the last position means a reversed layout; managers
     * that give no vector count as not reversed.
     */
    private fun isLayoutReversed(layoutManager: RecyclerView.LayoutManager): Boolean {
        val itemCount = layoutManager.itemCount
        return (layoutManager as? RecyclerView.SmoothScroller.ScrollVectorProvider)?.computeScrollVectorForPosition(itemCount - 1)?.x?.let { it < 0 } == true
    }

    /**
     * Negative when the view starts before the start padding, zero when aligned.
     */
    private fun distanceFromStart(view: View, helper: OrientationHelper): Int =
        helper.getDecoratedStart(view) - helper.startAfterPadding

    /**
     * Reading it before initHorizontalHelper has run throws.
     */
    private lateinit var mHorizontalHelper: OrientationHelper

    // 첫 번째로 보이는 아이템이 절반 이상 보이면 그 아이템을, 아니면 다음 줄의 아이템을 스냅 대상으로 한다.
    private fun findSnapView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        val firstVisiblePosition: Int
        var isLastItemVisible = false
        if (layoutManager is LinearLayoutManager) {
            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            isLastItemVisible = layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
        } else if (layoutManager is StaggeredGridLayoutManager) {
            firstVisiblePosition = layoutManager.findFirstVisibleItemPositions(null).first()
            isLastItemVisible = layoutManager.findLastCompletelyVisibleItemPositions(null).last() == layoutManager.itemCount - 1
        } else {
            throw IllegalStateException("layoutManager must be LinearLayoutManager(include GridLayoutManager), StaggeredGridLayoutManager.")
        }

        // While the last item is fully visible there is no snap target, so the end of the list
        // stays put.
        if (firstVisiblePosition == RecyclerView.NO_POSITION || isLastItemVisible) return null
        val child = layoutManager.findViewByPosition(firstVisiblePosition)
        // Example: a 200 px first item whose end sits at 120 is kept, since 120 ≥ 100; with its
        // end at 80, the snap moves one column on.
        return if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2 && helper.getDecoratedEnd(child) > 0) {
            child
        } else {
            val columnCount = when {
                // Checked before LinearLayoutManager, which GridLayoutManager extends.
                layoutManager is GridLayoutManager -> layoutManager.spanCount
                layoutManager is StaggeredGridLayoutManager -> layoutManager.spanCount
                layoutManager is LinearLayoutManager -> 1
                else -> throw IllegalStateException("layoutManager must be LinearLayoutManager, GridLayoutManager, StaggeredGridLayoutManager.")
            }
            // A horizontal grid fills a column's spans first, so adding the span count reaches the
            // next column; this is null if that view isn't laid out.
            layoutManager.findViewByPosition(firstVisiblePosition + columnCount)
        }
    }

    /**
     * Only x moves, which brings the view's start onto the padded start.
     */
    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray = intArrayOf(distanceFromStart(targetView, mHorizontalHelper), 0)

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? = findSnapView(layoutManager, mHorizontalHelper)

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        val itemCount = layoutManager.itemCount
        if (itemCount == 0) return RecyclerView.NO_POSITION
        var closestDistanceInFront = Int.MIN_VALUE
        var closestDistanceBehind = Int.MAX_VALUE
        var closestViewInFront: View? = null
        var closestViewBehind: View? = null

        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            val distance = distanceFromStart(child, mHorizontalHelper)

            // Keeps the child with the largest distance not above zero, which is the nearest one
            // starting at or before the padded start.
            if (distance in (closestDistanceInFront + 1) until 1) {
                closestDistanceInFront = distance
                closestViewInFront = child
            }
            // Keeps the smallest distance not below zero; a child at exactly zero counts for both.
            if (distance in 0 until closestDistanceBehind) {
                closestDistanceBehind = distance
                closestViewBehind = child
            }
        }

        // Zero velocity counts as backward.
        val forwardDirection = velocityX > 0
        return when {
            forwardDirection && closestViewBehind != null -> layoutManager.getPosition(closestViewBehind)
            !forwardDirection && closestViewInFront != null -> layoutManager.getPosition(closestViewInFront)
            else -> {
                var firstView = if (forwardDirection) closestViewInFront else closestViewBehind
                if (firstView == null) return RecyclerView.NO_POSITION
                val itemPosition = layoutManager.getPosition(firstView)
                // With no child on the wanted side, steps one from the other side's child: +1
                // forward and −1 backward in a normal layout, flipped when reversed; a step out of
                // range gives NO_POSITION.
                val adapterPosition = itemPosition + if (isLayoutReversed(layoutManager) == forwardDirection) -1 else 1
                if (adapterPosition in 0 until itemCount) adapterPosition else RecyclerView.NO_POSITION
            }
        }
    }

    fun initHorizontalHelper(layoutManager: RecyclerView.LayoutManager) {
        mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
    }
}
