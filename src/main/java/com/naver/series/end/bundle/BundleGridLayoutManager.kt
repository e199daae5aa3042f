/*
 * Lays out grid children of one view type in evenly spaced columns between fixed outer margins,
 * while every other child keeps GridLayoutManager's default placement. layoutDecoratedWithMargins
 * decides per child via isTargetViewType. It finds the child's column from its position inside the
 * matching ConcatAdapter group and places it with view.layout. Both lookups read recyclerView,
 * which onAttachedToWindow sets.
 */
package com.naver.series.end.bundle

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class BundleGridLayoutManager(
    context: Context,
    spanCount: Int,
    private val targetViewType: Int,
    private val outterMargin: Int,
) : GridLayoutManager(context, spanCount) {

    /**
     * Set in onAttachedToWindow when given a non-null view. Any read before then throws, as the property is
     * lateinit.
     */
    private lateinit var recyclerView: RecyclerView

    private fun isTargetViewType(view: View): Boolean {
        val absolutePosition = recyclerView.getChildAdapterPosition(view)
        val itemViewType = recyclerView.adapter?.getItemViewType(absolutePosition)
        // A null adapter yields null here, so the child falls back to default layout.
        return itemViewType != null && itemViewType == targetViewType
    }

    /**
     * The target group is the first sub-adapter whose item 0 has targetViewType, so a one-item
     * header adapter before it maps absolute 5 to relative 4. Without a ConcatAdapter or a
     * matching group, the absolute position is used.
     */
    private fun getRelativePosition(view: View): Int {
        return with(recyclerView) {
            val absolutePositionIn = getChildAdapterPosition(view)
            val targetGroup =
                (adapter as? ConcatAdapter)?.adapters?.firstOrNull {
                    it.getItemViewType(0) == targetViewType
                } ?: return absolutePositionIn

            return (adapter as? ConcatAdapter)?.findRelativeAdapterPositionIn(
                targetGroup,
                getChildViewHolder(view),
                absolutePositionIn
            ) ?: absolutePositionIn
        }
    }

    override fun layoutDecoratedWithMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        with(view) {
            if (isTargetViewType(view)) {
                val currentPosition = getRelativePosition(this)
                // Inside with(view) this local shadows the manager's width, hence the qualified
                // form below for the layout width.
                val width = measuredWidth

                // E.g. layout width 1000, outterMargin=20, spanCount 4, width=200 gives (1000-40-800)/3 ≈ 53.3.
                val innerMargin =
                    (this@BundleGridLayoutManager.width - (outterMargin * 2.0f) - (spanCount * width)) / (spanCount - 1)

                // With spanCount 1 the divisor above is 0, giving an infinite or NaN float, but
                // every position then hits the first branch, so innerMargin is never used.
                val calculatedLeft: Int
                val calculatedRight: Int
                // Remainder 0 is pinned to the left margin, remainder spanCount-1 to the right margin,
                // and others are spaced from the left. With the numbers above, remainder 1 gives
                // round(20+253.3)=273.
                when {
                    currentPosition % spanCount == 0 -> {
                        calculatedLeft = outterMargin
                        calculatedRight = calculatedLeft + width
                    }
                    // With the example numbers, remainder 3 spans 780 to 980, leaving 53 px after
                    // the remainder-2 item at 527 to 727.
                    currentPosition % spanCount == spanCount - 1 -> {
                        calculatedLeft = this@BundleGridLayoutManager.width - outterMargin - width
                        calculatedRight = this@BundleGridLayoutManager.width - outterMargin
                    }
                    else -> {
                        calculatedLeft =
                            (outterMargin + currentPosition % spanCount * (width + innerMargin)).roundToInt()
                        calculatedRight = calculatedLeft + width
                    }
                }
                // Top and bottom are passed through unchanged; horizontal position comes only from
                // the column math above.
                layout(calculatedLeft, top, calculatedRight, bottom)
            } else {
                super.layoutDecoratedWithMargins(this, left, top, right, bottom)
            }
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        if (view != null) {
            recyclerView = view
        }
    }
}
