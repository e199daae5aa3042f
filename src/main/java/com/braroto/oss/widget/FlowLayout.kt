/*
 * Lays out child views left to right and wraps them into rows, like a list of tags. onMeasure
 * measures every child and rebuilds lineChildIndices, the order in which children will be placed.
 * When the width is exact and gap filling is on, assignWrappedChildren can reorder that list, and
 * an exact height can cut it short. onLayout then places only the listed children, row by row, and
 * passes them to the LayoutListener. Layout depends on the list and the measured sizes from the
 * latest onMeasure. Each row is as tall as its tallest child, rows are separated by
 * verticalPadding, and children in a row by horizontalPadding.
 */
package com.braroto.oss.widget

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import co.vellezo.offerwall.R

/**
 * Horizontal fixed list like a tag view
 */
internal class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Pixel gap added after each child in a row; the constructor may override the default from the
     * tagsview_horizontal_padding attribute.
     */
    var horizontalPadding = 10
    var verticalPadding = 10
    /**
     * Refilled on every onLayout with the children actually placed; the same list object is handed
     * to the listener and cleared on the next layout.
     */
    private val visibleChildren: MutableList<View> = mutableListOf()
    private var layoutListener: LayoutListener? = null
    /**
     * Indices into the child list, in placement order; rebuilt by every onMeasure, so it is only
     * valid between a measure and the next one.
     */
    private var lineChildIndices: MutableList<Int> = ArrayList()
    /**
     * Height of the tallest child in the row being placed; layoutChildAt reads it when wrapping to
     * move down by that much.
     */
    private var currentRowHeight = 0
    private var willShiftAndFillGap = false

    /**
     * Callback interface for tag view layout.
     */
    interface LayoutListener {
        fun onVisibleChildrenChanged(visibleChildren: List<View>)
    }

    fun setLayoutListener(mLayoutListener: LayoutListener?) {
        layoutListener = mLayoutListener
    }

    fun setWillShiftAndFillGap(mWillShift: Boolean) {
        willShiftAndFillGap = mWillShift
    }

    /**
     * Any newly added child is made VISIBLE, so a GONE state from hideChildrenBeyond does not
     * carry over to it.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        child.visibility = VISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Children are dropped when the view leaves the window and must be added again after
        // reattaching.
        removeAllViews()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        visibleChildren.clear()
        currentRowHeight = 0
        var childLeft = paddingLeft
        // Children missing from lineChildIndices are not positioned and are not reported as
        // visible.
        var childTop = if (paddingTop > 0) paddingTop else 0
        for (i in lineChildIndices.indices) {
            val point = layoutChildAt(i, childLeft, childTop)
            childLeft = point.x
            childTop = point.y
        }
        layoutListener?.onVisibleChildrenChanged(visibleChildren)
    }

    /**
     * If the child fits between left and the right padding it stays on the current row; otherwise
     * it starts a new row at paddingLeft. It returns the position for the next child, which is its
     * right edge plus horizontalPadding.
     */
    private fun layoutChildAt(index: Int, left: Int, top: Int): Point {
        var tmpLeft = left
        var tmpTop = top
        val child = getChildAt(lineChildIndices[index])
        if (tmpLeft + child.measuredWidth + paddingRight <= measuredWidth) {
            currentRowHeight = if (child.measuredHeight > currentRowHeight) {
                child.measuredHeight
            } else {
                currentRowHeight
            }
            layoutChild(child, tmpLeft, tmpTop, child.measuredWidth, child.measuredHeight)
        } else {
            tmpTop += currentRowHeight + verticalPadding
            tmpLeft = paddingLeft
            layoutChild(child, tmpLeft, tmpTop, child.measuredWidth, child.measuredHeight)
            currentRowHeight = child.measuredHeight
        }
        tmpLeft += child.measuredWidth + horizontalPadding
        visibleChildren.add(child)
        return Point(tmpLeft, tmpTop)
    }

    private fun layoutChild(child: View, left: Int, top: Int, width: Int, height: Int) {
        child.layout(left, top, left + width, top + height)
    }

    /**
     * Linear search of lineChildIndices, so a child placed early is skipped later.
     */
    private fun isLaidOut(index: Int): Boolean {
        for (value in lineChildIndices) {
            if (index == value) {
                return true
            }
        }
        return false
    }

    /**
     * Greedy gap filling: when child i does not fit, every later unplaced child that still fits
     * the current row is pulled forward, then i opens the next row. Example, width 200, no
     * padding, gap 10, widths 120, 90, 60: 0 fills to 130; 90 does not fit, 60 does (190), so the
     * order becomes [0, 2, 1].
     */
    private fun assignWrappedChildren(specWidthSize: Int) {
        var lineLeft = paddingLeft
        val childCount = childCount
        for (i in 0 until childCount) {
            if (isLaidOut(i)) {
                continue
            }
            val child = getChildAt(i)
            if (lineLeft + child.measuredWidth + paddingRight <= specWidthSize) {
                lineLeft += child.measuredWidth + horizontalPadding
                lineChildIndices.add(i)
            } else {
                // Check for child views remaining in line, and push them forward if any
                for (j in i + 1 until childCount) {
                    if (isLaidOut(j)) {
                        continue
                    }
                    val remainingChild = getChildAt(j)
                    if (lineLeft + remainingChild.measuredWidth + paddingRight <= specWidthSize) {
                        lineLeft += remainingChild.measuredWidth + horizontalPadding
                        lineChildIndices.add(j)
                    }
                }
                // Begin new line
                lineLeft = paddingLeft + child.measuredWidth + horizontalPadding
                lineChildIndices.add(i)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measuredWidth: Int
        var measuredHeight: Int
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val specWidthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val specHeightSize = MeasureSpec.getSize(heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        var childCount = childCount
        var childTotalWidth = 0
        var childMaxHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            childTotalWidth += child.measuredWidth
            if (child.measuredHeight > childMaxHeight) {
                childMaxHeight = child.measuredHeight
            }
        }
        // Number of gaps between children: n children have n - 1 gaps, and maxOf keeps the count
        // at zero when there are none.
        childCount -= 1
        // Example: widths 50, 60 and 70 with gap 10 give 180 + 2 * 10 = 200; with 8 px side
        // padding and AT_MOST 150 the width becomes min(216, 150) = 150.
        childTotalWidth += maxOf(childCount, 0) * horizontalPadding
        lineChildIndices.clear()
        when (widthMode) {
            MeasureSpec.EXACTLY -> {
                if (willShiftAndFillGap) {
                    assignWrappedChildren(specWidthSize)
                } else {
                    // With startIndex equal to the child count, every index is added in order and
                    // no child is set to GONE.
                    hideChildrenBeyond(getChildCount())
                }
                measuredWidth = specWidthSize
            }
            MeasureSpec.AT_MOST -> {
                hideChildrenBeyond(getChildCount())
                measuredWidth = minOf(childTotalWidth + paddingLeft + paddingRight, specWidthSize)
            }
            else -> {
                hideChildrenBeyond(getChildCount())
                measuredWidth = childTotalWidth + paddingLeft + paddingRight
            }
        }
        when (heightMode) {
            MeasureSpec.EXACTLY -> {
                val index = findOverflowIndex(measuredWidth, specHeightSize)
                if (index != -1) {
                    // Keeps only the rows that fit the exact height; the rows from index onward
                    // are left out of layout.
                    lineChildIndices = lineChildIndices.subList(0, index)
                }
                measuredHeight = specHeightSize
            }
            MeasureSpec.UNSPECIFIED, MeasureSpec.AT_MOST -> measuredHeight = measureHeightForWidth(measuredWidth)
            else -> measuredHeight = specHeightSize
        }
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    /**
     * Replays row wrapping over lineChildIndices and returns the position in that list where
     * cutting starts, or -1 when all rows fit. When a new row's top passes the height, it returns
     * the start of the row just finished. After the loop, it drops the last row if that row's
     * bottom plus paddingBottom overflows. Example with rows 40 high, gap 10, no padding and
     * height 100: the row tops are 0, 50 and 100, and 100 + 40 > 100, so the third row is dropped.
     */
    private fun findOverflowIndex(measuredWidth: Int, specHeightSize: Int): Int {
        var left = paddingLeft
        var top = paddingTop
        val childIterator: kotlin.collections.Iterator<Int> = lineChildIndices.iterator()
        var index = -1
        var childMaxHeight = 0
        var lineStartIndex = 0
        val childCount = lineChildIndices.size
        var i = 0
        while (i < childCount) {
            val icon = getChildAt(childIterator.next())
            if (left + icon.measuredWidth + paddingRight <= measuredWidth) {
                childMaxHeight = if (childMaxHeight < icon.measuredHeight) {
                    icon.measuredHeight
                } else {
                    childMaxHeight
                }
            } else {
                top += childMaxHeight + verticalPadding
                if (top > specHeightSize) {
                    index = lineStartIndex
                    break
                }
                left = paddingLeft
                childMaxHeight = icon.measuredHeight
                lineStartIndex = i
            }
            left += icon.measuredWidth + horizontalPadding
            i++
        }
        if (index == -1 && top + childMaxHeight + paddingBottom > specHeightSize) {
            index = lineStartIndex
        }
        return index
    }

    /**
     * Runs the same wrapping as layoutChildAt and returns paddingTop, plus each row's height, plus
     * verticalPadding between rows, plus paddingBottom; an empty list gives only the two paddings.
     */
    private fun measureHeightForWidth(specWidthSize: Int): Int {
        var childLeft = paddingLeft
        var childTop = paddingTop
        var childMaxHeight = 0
        var i = 0
        val size: Int = lineChildIndices.size
        while (i < size) {
            val child = getChildAt(lineChildIndices[i])
            if (childLeft + child.measuredWidth + paddingRight <= specWidthSize) {
                childMaxHeight = if (childMaxHeight < child.measuredHeight) {
                    child.measuredHeight
                } else {
                    childMaxHeight
                }
            } else {
                childTop += childMaxHeight + verticalPadding
                childLeft = paddingLeft
                childMaxHeight = child.measuredHeight
            }
            childLeft += child.measuredWidth + horizontalPadding
            i++
        }
        childTop += childMaxHeight + paddingBottom
        return childTop
    }

    /**
     * The cached index and visible lists are cleared as well, so no stale child index outlives the
     * removed views.
     */
    override fun removeAllViews() {
        super.removeAllViews()
        visibleChildren.clear()
        lineChildIndices.clear()
    }

    /**
     * Indices below startIndex are queued for layout in their original order, and children at or
     * beyond it are set to GONE.
     */
    private fun hideChildrenBeyond(startIndex: Int) {
        val childCount = childCount
        for (i in 0 until childCount) {
            if (i < startIndex) {
                lineChildIndices.add(i)
            } else {
                val child = getChildAt(i)
                child.visibility = GONE
            }
        }
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.tagsview_TagsView, defStyleAttr, 0).apply {
            val n = indexCount
            for (i in 0 until n) {
                when (val attr = getIndex(i)) {
                    // Horizontal gap is read with getDimensionPixelSize, which rounds the value,
                    // while the vertical gap uses getDimensionPixelOffset, which truncates it;
                    // both fall back to 10 raw pixels.
                    R.styleable.tagsview_TagsView_tagsview_horizontal_padding -> horizontalPadding = getDimensionPixelSize(attr, 10)
                    R.styleable.tagsview_TagsView_tagsview_vertical_padding -> verticalPadding = getDimensionPixelOffset(attr, 10)
                    else -> {
                    }
                }
            }
        }.recycle()
    }

    companion object
}
