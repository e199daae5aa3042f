/*
 * Snaps a horizontal RecyclerView so the first visible item lines up with the start padding.
 * findSnapView picks the view and calculateDistanceToFinalSnap gives the horizontal scroll needed
 * to align it. setLayout must run before either, because both read the lateinit helper.
 */
package com.naver.series.home.novel.common

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Snaps the first visible item of a horizontal list to the start edge.
 */
open class HorizontalSnapper : PagerSnapHelper() {
    /**
     * Reading it before setLayout throws UninitializedPropertyAccessException.
     */
    lateinit var mHorizontalHelper: OrientationHelper

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray? {
        val out = IntArray(2)
        // Only the horizontal distance is set; the vertical distance stays 0.
        out[0] = distanceToStart(targetView, mHorizontalHelper)
        out[1] = 0
        return out
    }

    fun distanceToStart(view: View, helper: OrientationHelper): Int {
        // Example: a view whose decorated start is at 40 with start padding 16 needs a 24px scroll
        // to align.
        return helper.getDecoratedStart(view) - helper.startAfterPadding
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        return getStartView(layoutManager, mHorizontalHelper)
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so it takes the first branch; any other
     * layout manager fails the check with IllegalStateException.
     */
    fun getStartView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        var findFirstVisibleItemPosition = RecyclerView.NO_POSITION
        var isLastItem = false
        when (layoutManager) {
            is LinearLayoutManager -> {
                findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                isLastItem =
                    layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1
            }
            is StaggeredGridLayoutManager -> {
                findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPositions(null).first()
                isLastItem =
                    layoutManager.findLastCompletelyVisibleItemPositions(null)
                        .last() == layoutManager.getItemCount() - 1
            }
            else -> {
                check(false) { "layoutManager must be LinearLayoutManager(include GridLayoutManager), StaggeredGridLayoutManager." }
            }
        }
        // No snap when nothing is visible or the last item is already fully shown, so the end of
        // the list is not pulled back.
        if (findFirstVisibleItemPosition == RecyclerView.NO_POSITION || isLastItem) {
            return null
        }
        var snapView = layoutManager.findViewByPosition(findFirstVisibleItemPosition)

        // If less than half of the first view remains on screen, snap to the next one instead.
        // Example: a 200px-wide item whose end is at 80 is below 100, so the next item is used.
        if (helper.getDecoratedEnd(snapView) < helper.getDecoratedMeasurement(snapView) / 2 || helper.getDecoratedEnd(snapView) <= 0) {
            if (layoutManager is GridLayoutManager) {
                // Grids step by spanCount to reach the next column of items.
                findFirstVisibleItemPosition += layoutManager.spanCount
            } else if (layoutManager is StaggeredGridLayoutManager) {
                findFirstVisibleItemPosition += layoutManager.spanCount
            } else if (layoutManager is LinearLayoutManager) {
                findFirstVisibleItemPosition++
            } else {
                check(false) { "layoutManager must be LinearLayoutManager, GridLayoutManager, StaggeredGridLayoutManager." }
            }
            snapView = layoutManager.findViewByPosition(findFirstVisibleItemPosition)
        }
        return snapView
    }

    /**
     * Creates the horizontal orientation helper for the given layout manager.
     *
     * @param layoutManager the [RecyclerView.LayoutManager] of the
     * [RecyclerView].
     */
    fun setLayout(layoutManager: RecyclerView.LayoutManager) {
        this.mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
    }
}
