/*
 * Extends LinearLayout so its children stay on one row or column. After the normal measure pass,
 * each child is re-measured in order. The first child that overflows, and every child after it,
 * collapses to zero size. If all children fit, the last one grows into the space that is left.
 */
package com.naver.series.common.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class SingleLineLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Children that no longer fit are collapsed to zero size; the last child fills the remaining space.
    private fun measureLinearChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val isVertical = orientation == VERTICAL

        // Uses the size this layout got from super.onMeasure along the orientation axis as the
        // limit.
        val maxLength = if (isVertical) measuredHeight else measuredWidth

        var totalLength = 0
        for (i in 0 until childCount) {
            with(getChildAt(i)) {
                // Once the sum has passed the limit, later children are not measured normally, so
                // every one of them collapses.
                if (totalLength <= maxLength) {
                    measureChild(this, widthMeasureSpec, heightMeasureSpec)
                    totalLength += (if (isVertical) measuredHeight else measuredWidth)
                }
                // The overflowing child's length stays in the sum. For a width of 100 and children
                // 40, 30 and 50, the sums are 40, 70 and 120, so the third child becomes 0×0.
                if (totalLength > maxLength) {
                    measure(
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
                    )
                } else if (i == childCount - 1) {
                    // When every child fits, for example 40 and 30 in a width of 100, the last
                    // child is measured exactly 30 wider, becoming 60.
                    measure(
                        MeasureSpec.makeMeasureSpec(
                            measuredWidth + (if (isVertical) 0 else maxLength - totalLength),
                            MeasureSpec.EXACTLY
                        ),
                        MeasureSpec.makeMeasureSpec(
                            measuredHeight + (if (isVertical) maxLength - totalLength else 0),
                            MeasureSpec.EXACTLY
                        )
                    )
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureLinearChildren(widthMeasureSpec, heightMeasureSpec)
    }
}
