/*
 * Shrinks each visible child by up to 20% depending on how far its center lies from a target
 * point. applyScale runs with raw values after every layout pass and every horizontal scroll step,
 * and again with values passed through roundToDecimals(2) when scrolling stops.
 */
package com.naver.series.core.ui.recyclerview.layoutmanager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.widget.ScalableLayout
import com.naver.series.extension.kotlin.roundToDecimals
import kotlin.math.abs
import kotlin.math.min

class ScaleItemLayoutManager protected constructor() : LinearLayoutManager(null) {
    companion object

    private fun applyScale(isSettle: Boolean) {
        getChildAt(0)?.let { firstChild ->
            val itemWidth = firstChild.width
            repeat(childCount) { i ->
                getChildAt(i)?.let { child ->
                    val isEnd = (getPosition(child) == itemCount - 1)
                    val itemCenterPos = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2.0f
                    val targetPixels = if (isEnd) {
                        // The last item's target is where its center sits when it is flush with
                        // the end padding.
                        width - child.width / 2.0f - paddingEnd
                    } else {
                        itemWidth / 2.0f + paddingStart
                    }

                    // min caps the ratio at 1, so the scale stays between 0.8 and 1. Example:
                    // itemWidth 200 and paddingStart 16 give a target of 116; a center at 216 lies
                    // 100 away, giving a ratio of 0.86 and a scale of 0.83.
                    val distancePercentage = min(targetPixels, abs(targetPixels - itemCenterPos)) / targetPixels
                    val scale = 1 - 0.2f * distancePercentage

                    val scaleValue = if (isSettle) { scale.roundToDecimals(2) } else null
                    // ScalableLayout children get the value through setScale, and other views
                    // through scaleX and scaleY.
                    if (child is ScalableLayout) {
                        child.setScale(scaleValue ?: scale)
                    } else {
                        child.scaleX = scaleValue ?: scale
                        child.scaleY = scaleValue ?: scale
                    }
                }
            }
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        applyScale(false)
    }

    override fun onScrollStateChanged(state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            applyScale(true)
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // Scale is applied after this scroll's offset, so it follows the positions after dx.
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        applyScale(false)
        return scrolled
    }
}
