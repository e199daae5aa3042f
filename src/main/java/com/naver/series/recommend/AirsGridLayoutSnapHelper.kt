/*
 * Snaps a horizontal RecyclerView through a custom smooth scroller that lands the target view at
 * its snap position, faster than the default. attachToRecyclerView stores the view, and
 * createScroller later reads its Context, so attaching must come first.
 */
package com.naver.series.recommend

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.home.novel.common.HorizontalSnapper

class AirsGridLayoutSnapHelper : HorizontalSnapper() {

    companion object

    /**
     * Set only in attachToRecyclerView; createScroller dereferences it with !!, so it throws if
     * called before attaching or after attaching null.
     */
    private var recyclerView: RecyclerView? = null

    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
        return object : LinearSmoothScroller(recyclerView!!.context) {
            override fun onTargetFound(targetView: View, state: RecyclerView.State, action: Action) {
                // A null distance means there is nothing to snap to, so the action is left
                // unchanged.
                val snapDistances = calculateDistanceToFinalSnap(layoutManager, targetView) ?: return
                val dx = snapDistances[0]
                val dy = snapDistances[1]
                // The time uses the longer axis so both axes arrive together.
                val time = calculateTimeForDeceleration(kotlin.math.max(kotlin.math.abs(dx), kotlin.math.abs(dy)))
                // Zero time means the view is already aligned, so no update is issued.
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator)
                }
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Milliseconds per pixel: at 480 dpi this is 150/480 = 0.3125 ms, so 1000 px would
                // take about 313 ms before the cap below.
                return 150f / displayMetrics.densityDpi
            }

            override fun calculateTimeForScrolling(dx: Int): Int {
                // Caps any scroll at 150 ms; the deceleration time in onTargetFound is derived
                // from this capped value.
                return kotlin.math.min(150, super.calculateTimeForScrolling(dx))
            }
        }
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }
}
