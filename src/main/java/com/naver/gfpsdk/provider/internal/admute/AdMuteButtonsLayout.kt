/*
 * Places ad-mute buttons, which are its child views, either in a single row (linear) or in a grid
 * of columns, depending on layoutType. Sizes and spacing are read from XML attributes in init.
 * Each measure pass gives every child the same column width, capped by childMaxWidth, and the
 * fixed childHeight. Layout then places children from those measured widths, so onLayout relies on
 * onMeasure having run first. In grid mode, fewer children than columns fall back to the linear
 * measure and layout.
 */
package com.naver.gfpsdk.provider.internal.admute

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import com.naver.gfpsdk.ext.nda.R
import com.naver.gfpsdk.internal.util.MeasureUtils
import com.naver.gfpsdk.internal.util.ViewExtensions
import com.naver.gfpsdk.provider.internal.admute.AdMuteButtonsLayoutType.Companion.GRID_LAYOUT_TYPE
import com.naver.gfpsdk.provider.internal.admute.AdMuteButtonsLayoutType.Companion.LINEAR_LAYOUT_TYPE

class AdMuteButtonsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), ViewExtensions {

    /**
     * Is NOT_SET in linear mode and 2 in grid mode, and is changed only by the layoutType setter.
     */
    @VisibleForTesting
    internal var columnSize: Int = NOT_SET

    /**
     * Any value other than LINEAR_LAYOUT_TYPE gives columnSize 2, even a value that is not
     * GRID_LAYOUT_TYPE.
     */
    var layoutType: Int = LINEAR_LAYOUT_TYPE
        set(value) {
            columnSize = if (value == LINEAR_LAYOUT_TYPE) {
                NOT_SET
            } else {
                2
            }
            field = value
        }

    /**
     * These resource defaults are overwritten in init by the matching attribute value, or by 0
     * when the attribute is absent.
     */
    private var verticalSpace = getDimensionPixelSizeCompat(R.dimen.gfp__ad__ad_mute_buttons_space_between).toFloat()
    private var horizontalSpace = getDimensionPixelSizeCompat(R.dimen.gfp__ad__ad_mute_buttons_space_between).toFloat()
    private var childMaxWidth = getDimensionPixelSizeCompat(R.dimen.gfp__ad__ad_mute_button_max_width).toFloat()

    internal var childHeight = getDimensionPixelSizeCompat(R.dimen.gfp__ad__ad_mute_button_max_height).toFloat()
    private var leftSpace = getDimensionPixelSizeCompat(R.dimen.gfp__ad__ad_mute_buttons_horizontal_space).toFloat()
    private var rightSpace = getDimensionPixelSizeCompat(R.dimen.gfp__ad__ad_mute_buttons_horizontal_space).toFloat()

    init {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.AdMuteButtonsLayout
        )

        verticalSpace =
            array.getDimension(R.styleable.AdMuteButtonsLayout_verticalSpaceBetween, 0f)
        horizontalSpace =
            array.getDimension(R.styleable.AdMuteButtonsLayout_horizontalSpaceBetween, 0f)
        childMaxWidth = array.getDimension(R.styleable.AdMuteButtonsLayout_childMaxWidth, 0f)
        childHeight = array.getDimension(R.styleable.AdMuteButtonsLayout_childHeight, 0f)
        leftSpace = array.getDimension(R.styleable.AdMuteButtonsLayout_leftSpace, 0f)
        rightSpace = array.getDimension(R.styleable.AdMuteButtonsLayout_rightSpace, 0f)
        // Assigned through the setter so that columnSize is updated along with it.
        layoutType = array.getInt(R.styleable.AdMuteButtonsLayout_layoutType, LINEAR_LAYOUT_TYPE)

        array.recycle()
    }

    private fun getSpecSize(@Suppress("SameParameterValue") widthMeasureSpec: Int): Int {
        return MeasureSpec.getSize(widthMeasureSpec)
    }

    /**
     * Divides the spec width among the columns after subtracting the gaps between them and the
     * left inset twice. Linear mode, where columnSize is NOT_SET, also divides by 2.
     */
    private fun calculateColumnWidth(widthMeasureSpec: Int): Int {
        val size = getSpecSize(widthMeasureSpec)
        val columnSize = if (columnSize > 0) columnSize else 2
        // For example, with width 600, horizontalSpace 10, leftSpace 20 and 2 columns: (600 - 10 -
        // 40) / 2 = 275, which is then capped at childMaxWidth.
        val desiredColumnWidth: Float = (size - horizontalSpace * (columnSize - 1) - leftSpace * 2) / columnSize.toFloat()
        return desiredColumnWidth.coerceAtMost(childMaxWidth).toInt()
    }

    @VisibleForTesting
    internal fun layoutGridLayoutType(left: Int, top: Int, right: Int, bottom: Int) {
        // Must take the same branch as measureGridLayoutType. With 2 columns, zero or one child is
        // laid out linearly.
        if (childCount >= columnSize) {
            for (i in 0 until childCount) {
                // For example, with 2 columns, child index 3 goes to row 1, column 1.
                val row = i.div(columnSize)
                val column = i.rem(columnSize)
                // Uses child 0's width for every column, which works because measure gave all
                // children the same width. No leftSpace inset is added in grid mode.
                val childLeft = column * (getChildAt(0).measuredWidth + horizontalSpace)
                val childTop = row * (childHeight + verticalSpace)

                getChildAt(i).layoutCompat(
                    x = childLeft.toInt(),
                    y = childTop.toInt(),
                )
            }
        } else {
            layoutLinearLayoutType(left, top, right, bottom)
        }
    }

    @VisibleForTesting
    internal fun layoutLinearLayoutType(left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0 until childCount) {
            val childLeft = if (i == 0) {
                leftSpace
            } else {
                // Multiplying the previous child's width by i equals the running sum only because
                // all children share one width. For example, with width 275, space 10 and
                // leftSpace 20, child 2 sits at 20 + 285 * 2 = 590.
                leftSpace + (getChildAt(i - 1).getMeasuredWidthCompat() + horizontalSpace) * i
            }

            // Every child sits at top 0, since linear mode has a single row.
            getChildAt(i).layoutCompat(
                x = childLeft.toInt(),
                y = 0,
            )
        }
    }

    @VisibleForTesting
    internal fun measureGridLayoutType(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount >= columnSize) {
            val desiredColumnWidth = calculateColumnWidth(widthMeasureSpec)
            // Ceiling division: 5 children in 2 columns give (4 / 2) + 1 = 3 rows.
            val row = (childCount - 1) / columnSize + 1

            for (i in 0 until childCount) {
                getChildAt(i).let {
                    MeasureUtils.measureExactly(it, desiredColumnWidth, childHeight.toInt())
                }
            }

            // The width leaves out leftSpace and rightSpace, which matches the grid layout
            // starting column 0 at x 0. The height, for example, with 3 rows, childHeight 40 and
            // verticalSpace 8, is 136.
            val width = desiredColumnWidth * columnSize + horizontalSpace * (columnSize - 1)
            val height = childHeight * row + verticalSpace * (row - 1)

            setMeasuredDimension(width.toInt(), height.toInt())
        } else {
            measureLinearLayoutType(widthMeasureSpec, heightMeasureSpec)
        }
    }

    @VisibleForTesting
    internal fun measureLinearLayoutType(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With no children, the full spec width is used. The height is childHeight in both cases.
        val desiredWidth = if (childCount > 0) {
            val desiredColumnWidth = calculateColumnWidth(widthMeasureSpec)

            for (i in 0 until childCount) {
                getChildAt(i).let {
                    MeasureUtils.measureExactly(it, desiredColumnWidth, childHeight.toInt())
                }
            }

            // For example, 3 children of width 275 with space 10 and insets of 20 each give 20 +
            // 20 + 825 + 20 = 885.
            leftSpace + rightSpace + desiredColumnWidth * childCount + horizontalSpace * (childCount - 1)
        } else {
            getSpecSize(widthMeasureSpec).toFloat()
        }

        setMeasuredDimension(desiredWidth.toInt(), childHeight.toInt())
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int,
    ) {
        // Any layoutType other than the two constants leaves the children unpositioned.
        when (layoutType) {
            LINEAR_LAYOUT_TYPE -> layoutLinearLayoutType(l, t, r, b)
            GRID_LAYOUT_TYPE -> layoutGridLayoutType(l, t, r, b)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        when (layoutType) {
            LINEAR_LAYOUT_TYPE -> measureLinearLayoutType(widthMeasureSpec, heightMeasureSpec)
            GRID_LAYOUT_TYPE -> measureGridLayoutType(widthMeasureSpec, heightMeasureSpec)
        }
    }

    companion object {

        /**
         * Marks columnSize as unused in linear mode. calculateColumnWidth treats it as 2 columns.
         */
        const val NOT_SET = -1
    }
}
