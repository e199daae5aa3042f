/*
 * A horizontal LinearLayoutManager that shrinks each attached child according to its distance from
 * a reference point. The scale is recomputed after each layout and after each horizontal scroll
 * step. When scrolling goes idle, the scale is rounded to two decimals. Children that are
 * ScalableLayout receive the scale through setScale; others get scaleX and scaleY.
 */
package com.naver.series.common.ui

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.naver.series.common.widget.ScalableLayout
import com.naver.series.extension.round

import kotlin.math.abs
import kotlin.math.min

class ScaleItemLayoutManager(
    context: Context
) : LinearLayoutManager(context, HORIZONTAL, false) {
    /**
     * The largest shrink: a child at least centralPoint away scales to 0.8.
     */
    private val scaleFactor = 0.2f

    private fun applyScaleToChildren(scaleToFit: Boolean = false) {
        if (getChildAt(0) == null) return
        // The first attached child's width sets the start-side reference point for every child.
        val child = getChildAt(0)!!
        val childWidth = child.width
        val childCount = childCount

        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue

            // True only for the child at the adapter's last position, which is measured against a
            // point near the end edge instead.
            val firstVisible =
                getPosition(child) == itemCount - 1
            val childCenter = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2f
            val centralPoint = if (firstVisible) {
                // The end edge, less half this child's width and the end padding.
                width - (child.width / 2f + paddingEnd)
            } else {
                childWidth / 2f + paddingStart
            }
            // The distance is capped at centralPoint, so the ratio stays between 0.8 and 1.
            val dLeft = min(centralPoint, abs(centralPoint - childCenter))
            // For example, centralPoint 100 and childCenter 150 give a distance of 50, so 1 - 0.2
            // * 50 / 100 = 0.9.
            val ratioScaleFit: Float = 1 - (scaleFactor * dLeft / centralPoint)
            // When scrolling has settled, the scale is rounded to two decimals
            val ratio = if (scaleToFit) {
                ratioScaleFit.round(2)
            } else {
                ratioScaleFit
            }

            if (child is ScalableLayout) {
                child.setScale(ratio)
            } else {
                child.scaleX = ratio
                child.scaleY = ratio
            }
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        applyScaleToChildren()
    }

    override fun onScrollStateChanged(state: Int) {
        // Only the idle state triggers the rounded pass.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            applyScaleToChildren(true)
        }
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        // Scaling runs on the positions as they stand after this dx is applied.
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        applyScaleToChildren()
        return scrolled
    }
}
