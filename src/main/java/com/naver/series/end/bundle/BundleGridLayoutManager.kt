package com.naver.series.end.bundle

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Places items of targetViewType at computed horizontal offsets; other views keep the default
 * layout.
 */
class BundleGridLayoutManager(
    context: Context,
    spanCount: Int,
    private val targetViewType: Int,
    private val outterMargin: Int,
) : GridLayoutManager(context, spanCount) {

    /**
     * Set in N0 when given a non-null view. Any read before then throws, as the property is
     * lateinit.
     */
    private lateinit var recyclerView: RecyclerView

    private fun isTargetViewType(view: View): Boolean {
        val absolutePosition = recyclerView.l0(view)
        val itemViewType = recyclerView.adapter?.getItemViewType(absolutePosition)
        return itemViewType != null && itemViewType == targetViewType
    }

    /**
     * Position inside the first ConcatAdapter child whose item 0 has the target type. Otherwise
     * the absolute position is used.
     */
    private fun getRelativePosition(view: View): Int {
        return with(recyclerView) {
            val absolutePositionIn = l0(view)
            val targetGroup =
                (adapter as? ConcatAdapter)?.adapters?.firstOrNull {
                    it.getItemViewType(0) == targetViewType
                } ?: return absolutePositionIn

            return (adapter as? ConcatAdapter)?.findRelativeAdapterPositionIn(
                targetGroup,
                n0(view),
                absolutePositionIn
            ) ?: absolutePositionIn
        }
    }

    override fun G0(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        with(view) {
            if (isTargetViewType(view)) {
                val currentPosition = getRelativePosition(this)
                val width = measuredWidth

                // E.g. v0()=1000, outterMargin=20, d3()=4, width=200 gives (1000-40-800)/3 ≈ 53.3.
                val innerMargin =
                    (v0() - (outterMargin * 2.0f) - (d3() * width)) / (d3() - 1)

                val calculatedLeft: Int
                val calculatedRight: Int
                // Remainder 0 is pinned to the left margin, remainder d3()-1 to the right margin,
                // and others are spaced from the left. With the numbers above, remainder 1 gives
                // round(20+253.3)=273.
                when {
                    currentPosition % d3() == 0 -> {
                        calculatedLeft = outterMargin
                        calculatedRight = calculatedLeft + width
                    }
                    currentPosition % d3() == d3() - 1 -> {
                        calculatedLeft = v0() - outterMargin - width
                        calculatedRight = v0() - outterMargin
                    }
                    else -> {
                        calculatedLeft =
                            (outterMargin + currentPosition % d3() * (width + innerMargin)).roundToInt()
                        calculatedRight = calculatedLeft + width
                    }
                }
                // Only left and right change; top and bottom pass through.
                layout(calculatedLeft, top, calculatedRight, bottom)
            } else {
                super.G0(this, left, top, right, bottom)
            }
        }
    }

    override fun N0(view: RecyclerView?) {
        super.N0(view)
        if (view != null) {
            recyclerView = view
        }
    }
}
