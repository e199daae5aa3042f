/*
 * Lays out views supplied by an adapter from left to right, and wraps to a new row whenever the
 * next view plus the horizontal gap would exceed this view's width. setAdapter registers an
 * observer, and each onChanged notification clears the children and recreates every item from the
 * adapter. Children therefore exist only after the adapter reports a change. onMeasure and
 * onLayout walk the children in the same order with the same wrap test: onMeasure computes the
 * total height and onLayout places each child. The gap sizes come from the verticalMargin and
 * horizontalMargin attributes.
 */
package com.naver.series.core.ui.widget

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.View
import android.widget.BaseAdapter
import android.widget.FrameLayout
import com.naver.series.core.ui.R
import kotlin.math.max

class HashTagGridView(
    context: Context,
    attributeSet: AttributeSet?,
) : FrameLayout(context, attributeSet) {

    private var verticalMargin: Int = 0
    private var horizontalMargin: Int = 0
    private var currentAdapter: BaseAdapter? = null
    private var currentObserver: DataSetObserver? = null

    init {
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.HashTagGridView
        )
        // Dimensions are read as pixels and truncated toward zero; a missing attribute gives 0,
        // which means no gap.
        verticalMargin = typedArray.getDimension(R.styleable.HashTagGridView_verticalMargin, 0f).toInt()
        horizontalMargin = typedArray.getDimension(R.styleable.HashTagGridView_horizontalMargin, 0f).toInt()
        typedArray.recycle()
    }

    private fun addViewsFromAdapter(adapter: BaseAdapter) {
        if (adapter.count == 0) return
        repeat(adapter.count) {
            // No view is offered for reuse, and each item is added at wrap-content size so that
            // its measured width drives the wrapping.
            adapter.getView(it, null, this).also {
                addView(
                    it,
                    LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    )
                )
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        var rowTop = 0
        var rowRight = 0

        for (i in 0 until childCount) {
            // The horizontal gap applies only between children in a row, never before the first
            // child of a row.
            var extraHorizontalMargin = horizontalMargin.takeIf { rowRight > 0 } ?: 0
            val childView = getChildAt(i)

            // Move the child to the next row when it does not fit in the current one
            val itemWidth = childView.measuredWidth + rowRight + extraHorizontalMargin
            // The child's width, the row's current right edge and the gap are compared with this
            // view's measured width; a child wider than the whole view still starts its own row.
            if (itemWidth > measuredWidth) {
                rowTop += childView.bottom + verticalMargin
                rowRight = 0
                extraHorizontalMargin = 0
            }
            childView.left = rowRight + extraHorizontalMargin

            childView.apply {
                top = rowTop
                right = left + measuredWidth
                bottom = top + measuredHeight
            }
            rowRight = childView.right
        }
    }

    /**
     * Example: width 300, three 120x40 children, horizontal gap 10 and vertical gap 8. The first
     * two children fit (120, then 120 + 120 + 10 = 250). The third gives 380 > 300 and starts row
     * 2, so the height is 40 + (40 + 8) = 88.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (childCount == 0) return

        var extraVerticalHeight = 0
        var rowHeight = 0
        var rowCount = 0
        var currRow = 0
        var rowSize = 0
        var verticalMargin: Int
        var horizontalMargin: Int

        for (i in 0 until childCount) {
            val childView: View = getChildAt(i)
            horizontalMargin = this.horizontalMargin.takeIf { rowCount > 0 } ?: 0
            // Rows after the first add the vertical gap to their height, so the gap acts as space
            // above each later row.
            verticalMargin = this.verticalMargin.takeIf { currRow > 0 } ?: 0

            if (childView.measuredWidth + rowSize + horizontalMargin > measuredWidth) {
                // On a wrap, the finished row's height is banked, and the child starts a fresh row
                // that gets the vertical gap but no horizontal gap.
                currRow++
                extraVerticalHeight += rowHeight
                verticalMargin = this.verticalMargin
                rowHeight = 0
                rowCount = 0
                rowSize = 0
                horizontalMargin = 0
            }

            rowSize += childView.measuredWidth + horizontalMargin
            rowHeight = max(rowHeight, childView.measuredHeight + verticalMargin)
            rowCount++
        }

        // The width stays as the parent spec resolved it, and only the height comes from the rows.
        // The last row is added here because the loop never banks it.
        setMeasuredDimension(measuredWidth, extraVerticalHeight + rowHeight)
    }

    fun setAdapter(adapter: BaseAdapter) {
        removeAllViews()
        // Detaching the previous observer stops a replaced adapter from rebuilding this grid.
        currentObserver?.let { currentAdapter?.unregisterDataSetObserver(it) }
        val observer = object : DataSetObserver() {
            override fun onChanged() {
                removeAllViews()
                addViewsFromAdapter(adapter)
            }

            override fun onInvalidated() {
            }
        }
        adapter.registerDataSetObserver(observer)
        currentAdapter = adapter
        currentObserver = observer
    }
}
