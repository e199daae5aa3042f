/*
 * Lays out ad-mute buttons either as a single horizontal row or, when columnSize is positive and
 * there are at least that many children, as a grid of equal-size cells. Spacing, the left and
 * right space, the cell width cap and the row height come from styled attributes, with dimension
 * resources as fallbacks, and are read once at construction. onMeasure and onLayout branch on the
 * same columnSize test, and the grid methods fall back to the row methods on the same childCount
 * test. A measure pass and the layout pass after it therefore pick the same arrangement, as long
 * as columnSize and the child count stay unchanged between them.
 */
package com.naver.gfpsdk.internal.mediation.nda.admute

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.naver.ads.util.MeasureUtils
import com.naver.gfpsdk.internal.util.ViewExtensions
import com.naver.gfpsdk.mediation.nda.R

internal class AdMuteButtonsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr), ViewExtensions {
    private val verticalSpaceBetween: Float
    private val horizontalSpaceBetween: Float
    private val childMaxWidth: Float
    private val leftSpace: Float
    private val rightSpace: Float
    /**
     * This can be changed from within the package. Both measure paths and calculateEstimatedHeight
     * read it on every call, so a new value takes effect on the next measure.
     */
    internal var childHeight: Float
    /**
     * NOT_SET, or any value of 0 or less, selects the row arrangement. The init block replaces the
     * initial -1 with the attribute value.
     */
    internal var columnSize = -1
    /**
     * Only measureHorizontalLinearLayoutType reads this. When it is true, row children get the
     * computed cell width exactly instead of sizing themselves.
     */
    private val fixedWidthWhenHorizontalLinearLayoutType: Boolean

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdMuteButtonsLayout)
        verticalSpaceBetween = typedArray.getDimension(
            R.styleable.AdMuteButtonsLayout_gfp__ad__verticalSpaceBetween,
            getDimensionPixelSizeCompat(this, R.dimen.gfp__ad__ad_mute_buttons_space_between).toFloat(),
        )
        horizontalSpaceBetween = typedArray.getDimension(
            R.styleable.AdMuteButtonsLayout_gfp__ad__horizontalSpaceBetween,
            getDimensionPixelSizeCompat(this, R.dimen.gfp__ad__ad_mute_buttons_space_between).toFloat(),
        )
        childMaxWidth = typedArray.getDimension(
            R.styleable.AdMuteButtonsLayout_gfp__ad__childMaxWidth,
            getDimensionPixelSizeCompat(this, R.dimen.gfp__ad__ad_mute_button_max_width).toFloat(),
        )
        leftSpace = typedArray.getDimension(
            R.styleable.AdMuteButtonsLayout_gfp__ad__leftSpace,
            getDimensionPixelSizeCompat(this, R.dimen.gfp__ad__ad_mute_buttons_horizontal_space).toFloat(),
        )
        rightSpace = typedArray.getDimension(
            R.styleable.AdMuteButtonsLayout_gfp__ad__rightSpace,
            getDimensionPixelSizeCompat(this, R.dimen.gfp__ad__ad_mute_buttons_horizontal_space).toFloat(),
        )
        childHeight = typedArray.getDimension(
            R.styleable.AdMuteButtonsLayout_gfp__ad__childHeight,
            getDimensionPixelSizeCompat(this, R.dimen.gfp__ad__ad_mute_button_max_height).toFloat(),
        )
        columnSize = typedArray.getInt(R.styleable.AdMuteButtonsLayout_gfp__ad__columnSize, NOT_SET)
        fixedWidthWhenHorizontalLinearLayoutType = typedArray.getBoolean(
            R.styleable.AdMuteButtonsLayout_gfp__ad__fixedWidthWhenHorizontalLinearLayoutType,
            false,
        )
        // Every value is read before recycle, because the TypedArray must not be used afterwards.
        typedArray.recycle()
    }

    private fun calculateBaseWidth(widthMeasureSpec: Int): Int {
        return MeasureSpec.getSize(widthMeasureSpec)
    }

    internal fun calculateChildWidth(parentWidth: Int, columnSize: Int): Int {
        val baseWidth: Int = parentWidth
        // A column count of 0 or less is treated as 2, so row mode with the fixed-width flag
        // splits the width as if there were two columns.
        val count = columnSize.takeIf { it > 0 } ?: 2
        val childWidth = (
            baseWidth -
                horizontalSpaceBetween * (count - 1) -
                (leftSpace + rightSpace)
            ) / count
        // Example: a parent of 300, two columns, a gap of 10 and left and right space of 20 each
        // give (300 - 10 - 40) / 2 = 125. A childMaxWidth of 100 caps that to 100, and toInt
        // truncates any fraction.
        return childMaxWidth.coerceAtMost(childWidth).toInt()
    }

    internal fun calculateEstimatedHeight(column: Int): Float {
        // The row count is childCount divided by column, rounded up, with one row when there are
        // no children. For example, 5 children in 2 columns give (5 - 1) / 2 + 1 = 3 rows, so the
        // height is 3 times childHeight plus 2 vertical gaps.
        val row: Int = takeIf { childCount > 0 }?.let { (childCount - 1) / column + 1 } ?: 1
        return childHeight * row + verticalSpaceBetween * (row - 1)
    }

    internal fun layoutFixedColumnLayoutType() {
        // Fewer children than columns cannot fill one row, so they are placed as a row instead,
        // which matches what measureFixedColumnLayoutType measured.
        if (childCount >= columnSize) {
            for (index in 0 until childCount) {
                val row = index / columnSize
                val column = index % columnSize
                // Every column's offset uses the first child's width. This holds because the grid
                // measure gives all children the same width. Unlike the row arrangement, leftSpace
                // is not added here.
                val widthPosition = (getChildAt(0).measuredWidth + horizontalSpaceBetween) * column
                val heightPosition = (childHeight + verticalSpaceBetween) * row
                layoutCompat(getChildAt(index), widthPosition.toInt(), heightPosition.toInt())
            }
        } else {
            layoutHorizontalLinearLayoutType()
        }
    }

    internal fun layoutHorizontalLinearLayoutType() {
        // Each child's left offset is leftSpace plus the widths of all earlier children, with one
        // gap after each. Every child is passed a top offset of 0.
        for (index in 0 until childCount) {
            val leftPosition: Float
            val child = getChildAt(index)

            if (index == 0) {
                leftPosition = leftSpace
            } else {
                var space = 0F
                // This sum is recomputed for every child, so the work grows with the square of the
                // child count.
                for (sa in 0 until index) {
                    space += getMeasuredWidthCompat(getChildAt(sa)) + horizontalSpaceBetween
                }
                leftPosition = space + leftSpace
            }
            layoutCompat(child, leftPosition.toInt(), 0)
        }
    }

    internal fun measureFixedColumnLayoutType(widthMeasureSpec: Int) {
        if (childCount >= columnSize) {
            // The cell width comes from the width spec's size whatever its mode, and the height
            // spec is not consulted.
            val childWidth = calculateChildWidth(calculateBaseWidth(widthMeasureSpec), columnSize)
            val row = ((childCount - 1) / columnSize) + 1
            for (index in 0 until childCount) {
                val child = getChildAt(index)
                MeasureUtils.measureExactly(child, childWidth, childHeight.toInt())
            }
            // Example: 3 children in 2 columns, with cells 100 wide, a gap of 10, a childHeight of
            // 40 and a vertical gap of 8, give a width of 210. The 2 rows give a height of 40 + 40
            // + 8 = 88. The reported width leaves out leftSpace and rightSpace.
            setMeasuredDimension(
                (childWidth * columnSize + horizontalSpaceBetween * (columnSize - 1)).toInt(),
                (childHeight * row + verticalSpaceBetween * (row - 1)).toInt(),
            )
        } else {
            measureHorizontalLinearLayoutType(widthMeasureSpec)
        }
    }

    internal fun measureHorizontalLinearLayoutType(widthMeasureSpec: Int) {
        val totalWidth: Number = if (childCount > 0) {
            // With the flag set, children get the computed cell width exactly. Otherwise they get
            // width 0 with mode 0, which is MeasureSpec.UNSPECIFIED, so each child chooses its own
            // width.
            val (childWidth, childWidthMode) = takeIf { fixedWidthWhenHorizontalLinearLayoutType }
                ?.let { calculateChildWidth(calculateBaseWidth(widthMeasureSpec), columnSize) to MeasureSpec.EXACTLY }
                ?: (0 to 0)
            var width = 0
            for (index in 0 until childCount) {
                getChildAt(index).measure(
                    MeasureSpec.makeMeasureSpec(childWidth, childWidthMode),
                    MeasureSpec.makeMeasureSpec(childHeight.toInt(), MeasureSpec.EXACTLY),
                )
                width += getChildAt(index).measuredWidth
            }
            // For example, two children 80 wide with a gap of 10 and side spaces of 20 each report
            // 20 + 20 + 160 + 10 = 210.
            leftSpace + rightSpace + width + (horizontalSpaceBetween * (childCount - 1))
        } else {
            // With no children, the view takes the full size from the width spec.
            calculateBaseWidth(widthMeasureSpec)
        }
        setMeasuredDimension(
            totalWidth.toInt(),
            childHeight.toInt(),
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (columnSize > 0) {
            layoutFixedColumnLayoutType()
        } else {
            layoutHorizontalLinearLayoutType()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (columnSize > 0) {
            measureFixedColumnLayoutType(widthMeasureSpec)
        } else {
            measureHorizontalLinearLayoutType(widthMeasureSpec)
        }
    }

    companion object {
        /**
         * This is the default for columnSize when the attribute is absent, which leaves the layout
         * in row mode.
         */
        const val NOT_SET = -1
    }
}
