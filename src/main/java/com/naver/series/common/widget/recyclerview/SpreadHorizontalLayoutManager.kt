/*
 * Horizontal linear layout that gives every child an equal share of the width, so spanCount items
 * fill the visible area. All three layout-params factories give each child half of dividerSpace as
 * start and end margin. Attaching to a RecyclerView sets its side padding so that padding plus the
 * edge child's margin equals outerMargin, with clipToPadding turned off.
 */
package com.naver.series.common.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Same width horizontal layout manager based on LinearLayoutManager
 * @param context
 * @param spanCount fixed item count
 * @param outerMargin the first item's left padding and outer end side of the last item
 * @param dividerSpace divider width between items
 *
 */
class SpreadHorizontalLayoutManager(
    context: Context,
    val spanCount: Int,
    private val outerMargin: Int = 0,
    private val dividerSpace: Int = 0
) : LinearLayoutManager(context, HORIZONTAL, false) {

    private fun RecyclerView.LayoutParams.applyHorizontalMargins() {
        marginStart = dividerSpace.div(2)
        marginEnd = dividerSpace.div(2)
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return super.generateDefaultLayoutParams().apply {
            applyHorizontalMargins()
        }
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        return super.generateLayoutParams(lp).apply {
            applyHorizontalMargins()
        }
    }

    override fun generateLayoutParams(
        context: Context?,
        attrs: AttributeSet?
    ): RecyclerView.LayoutParams {
        return super.generateLayoutParams(context, attrs).apply {
            applyHorizontalMargins()
        }
    }

    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        val lp = child.layoutParams as RecyclerView.LayoutParams
        // Example: width 1000, padding 40 per side, dividerSpace 20 and spanCount 3 give
        // (1000-80-60)/3 = 286 px per child. The subtracted divider matches the two half margins
        // each child carries.
        val widthSize = width.minus(paddingStart).minus(paddingEnd)
            .minus(dividerSpace * spanCount).div(spanCount)

        child.measure(
            getChildMeasureSpec(
                widthSize,
                View.MeasureSpec.EXACTLY,
                widthUsed,
                lp.width,
                true
            ),
            getChildMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED,
                heightUsed + paddingTop + paddingBottom, lp.height, false
            )
        )
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        // Half the divider is subtracted because the edge child's own margin adds it back. For
        // example, outerMargin 16 and dividerSpace 8 give padding 12.
        val paddingSideSize = outerMargin - (dividerSpace.div(2))
        view?.setPadding(paddingSideSize, paddingTop, paddingSideSize, paddingBottom)
        view?.clipToPadding = false
    }

}
