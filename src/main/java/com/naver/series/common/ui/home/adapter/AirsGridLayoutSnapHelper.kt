/*
 * Horizontal snap helper that keeps the RecyclerView it is attached to, so createScroller can
 * build a LinearSmoothScroller from that view's context. When the scroller finds its target, it
 * moves by the snap distance the helper computes for that view, using a decelerating interpolator.
 * Scroll time is capped at 150 ms. attachToRecyclerView must run with a non-null view before
 * createScroller is called.
 */
package com.naver.series.common.ui.home.adapter

import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.recyclerview.HorizontalSnapper
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class AirsGridLayoutSnapHelper : HorizontalSnapper() {

    private var recyclerView: RecyclerView? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller {
        // Throws if no RecyclerView has been attached.
        val recyclerView = this.recyclerView!!
        return object : LinearSmoothScroller(recyclerView.context) {
            override fun onTargetFound(
                targetView: View,
                state: RecyclerView.State,
                action: RecyclerView.SmoothScroller.Action,
            ) {
                val snapDistances: IntArray? = calculateDistanceToFinalSnap(layoutManager, targetView)
                if (snapDistances != null) {
                    val dx = snapDistances[0]
                    val dy = snapDistances[1]
                    // The longer axis sets the duration; for dx = -300 and dy = 40, the time is
                    // computed for 300 pixels.
                    val time = max(abs(dx), abs(dy)).let(::calculateTimeForDeceleration)
                    // A non-positive time leaves the action unchanged, so no snap correction is
                    // applied.
                    if (time > 0) action.update(dx, dy, time, mDecelerateInterpolator)
                }
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // 150 ms per inch divided by screen density gives ms per pixel; at 480 dpi that is
                // 0.3125 ms per pixel.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }

            /**
             * Limits any scroll to at most 150 ms, whatever the distance.
             */
            override fun calculateTimeForScrolling(dx: Int): Int =
                min(MAX_SCROLL_ON_FLING_DURATION, super.calculateTimeForScrolling(dx))
        }
    }

    companion object {
        private const val MAX_SCROLL_ON_FLING_DURATION = 150
        private const val MILLISECONDS_PER_INCH = MAX_SCROLL_ON_FLING_DURATION.toFloat()
    }
}
