/*
 * Lays out children in one vertical column whose width is exactly the width offered by the parent
 * and whose height is whatever the visible children add up to; onMeasure measures each child
 * itself, and the inherited LinearLayout layout pass places them from those sizes.
 */
package com.cymenix.android.epubreader.internal.core.view.renderer.impl

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * Stacks children vertically. Its height is the sum of its non-GONE children's heights.
 */
class VerticalRendererInnerLayout : LinearLayout {
    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = VERTICAL
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Padding, child margins and weights are not counted, and the parent's height limit is not
     * applied, so the result can be taller than the height offered; for children of 100 px, GONE
     * and 250 px the height is 350.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val selfWidth = MeasureSpec.getSize(widthMeasureSpec)
        val selfHeight = MeasureSpec.getSize(heightMeasureSpec)

        var itemHeightSum = 0
        for (insideViewIndex in 0 until childCount) {
            val insideItem = getChildAt(insideViewIndex)

            // GONE children are skipped and add no height; INVISIBLE ones still take their space.
            if (insideItem.visibility == View.GONE) continue

            // Every child is forced to this view's full width, whatever its own width parameter
            // says.
            val measureWidth =
                MeasureSpec.makeMeasureSpec(selfWidth, MeasureSpec.EXACTLY)
            // A MATCH_PARENT child gets exactly the offered height; any other child gets AT_MOST
            // with Int.MAX_VALUE shr 1, which is 1073741823, the largest size a MeasureSpec's 30
            // size bits can hold, so it takes its natural height.
            val measureHeight =
                MeasureSpec.makeMeasureSpec(
                    if (insideItem.layoutParams.height == LayoutParams.MATCH_PARENT) selfHeight else Int.MAX_VALUE shr 1,
                    if (insideItem.layoutParams.height == LayoutParams.MATCH_PARENT) MeasureSpec.EXACTLY else MeasureSpec.AT_MOST
                )
            insideItem.measure(measureWidth, measureHeight)

            itemHeightSum += insideItem.measuredHeight
        }

        val measuredWidth = selfWidth
        val measuredHeight = itemHeightSum

        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
