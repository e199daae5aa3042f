/*
 * Stacks a rounded upper frame that holds the main media view above an optional slots view, in a
 * vertical LinearLayout. addView sends each BaseSlotsView child into this layout with a top margin
 * and stores it as lowerView. Any other child goes into the upper frame, and its width-to-height
 * ratio is recorded. When the slots view is a horizontal one-line slide with items, onMeasure
 * picks one width so that the upper media and a row of slot items fit together, and it sizes both
 * parts exactly. removeView follows the same routing as addView, and the blur hooks do nothing.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.util.MeasureUtils
import com.naver.gfpsdk.internal.mediation.nda.slots.BaseSlotsView
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.internal.util.ViewExtensions
import kotlin.math.round

internal class VerticalTwoPartMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
),
    ViewExtensions,
    NdaMedia {
    private val upperView = NasFrameLayout(context).apply {
        setCornerRadius(dpToPixelsAsFloatCompat(UPPER_VIEW_CORNER_RADIUS_IN_DP))
    }
    private var lowerView: BaseSlotsView? = null
    private val childTopMarginInPixel: Int = dpToPixelsCompat(DEF_VERTICAL_SPACE_IN_DP)
    /**
     * Width divided by height of the latest non-slots child; it stays 1 until such a child is
     * added.
     */
    private var firstChildAspectRatio = 1.0f

    init {
        orientation = VERTICAL
        LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            upperView.layoutParams = this
        }
        // This calls the two-argument addView, which this class does not override, so upperView is
        // added to the layout itself instead of being routed into its own frame.
        addView(upperView, -1)
    }

    /**
     * Only the single-argument addView is routed. A later BaseSlotsView replaces the lowerView
     * reference without removing the earlier one.
     */
    override fun addView(child: View?) {
        if (child is BaseSlotsView) {
            LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                // Only the top margin is set to the vertical space; the left, right and bottom
                // margins keep their current values.
                setMargins(leftMargin, childTopMarginInPixel, rightMargin, bottomMargin)
                lowerView = child
                child.layoutParams = this
                super.addView(child)
            }
        } else {
            // Each non-slots child overwrites the ratio, so the ratio of the last one added is the
            // one used in measuring.
            firstChildAspectRatio = when (child) {
                is BaseNdaImageView -> {
                    child.originalWidth.toFloat() / child.originalHeight
                }
                is OutStreamVideoView -> {
                    // A non-positive video aspect ratio falls back to square.
                    if (child.aspectRatio > 0F) child.aspectRatio else 1F
                }
                else -> {
                    1F
                }
            }
            upperView.addView(child)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val lowerView = lowerView
        val slotsGrid = lowerView?.slotGrid

        // The custom sizing applies only to a one-line horizontal slide that has at least one
        // item; every other case uses the default LinearLayout measuring.
        if (lowerView != null && slotsGrid != null &&
            slotsGrid.slotsType == AdStyleSlotsType.SLIDE_HORIZONTAL_ONE_LINE &&
            slotsGrid.itemCount > 0
        ) {

            val recyclerView = lowerView.recyclerView
            val itemCount = slotsGrid.itemCount
            val minVisibleItemCount: Float
            val horizontalPaddingInPixels = recyclerView.paddingLeft + recyclerView.paddingRight
            val verticalPaddingInPixels = recyclerView.paddingTop + recyclerView.paddingBottom
            val aspectRatio = slotsGrid.getAspectRatio(0)
            var defWidthSize = widthSize
            val horizontalItemSpaceInPixels = slotsGrid.horizontalItemSpaceInPixels
            val totalItemSpaceInPixels: Float
            val recyclerViewEndPadding: Int
            // With more than 3 items, the row shows 3.5 items so the last one is partly visible.
            // It then counts 3 gaps and only the left padding, because the row runs to the edge.
            // With 3 or fewer items, 3 items fit fully, with 2 gaps and both paddings.
            if (itemCount > 3) {
                recyclerViewEndPadding = recyclerView.paddingLeft
                totalItemSpaceInPixels = horizontalItemSpaceInPixels * 3F
                minVisibleItemCount = 3.5F
            } else {
                recyclerViewEndPadding = horizontalPaddingInPixels
                totalItemSpaceInPixels = horizontalItemSpaceInPixels * 2F
                minVisibleItemCount = 3F
            }
            // This solves upper height (W−hp)/r1 plus item height (W−end−gaps)/(n·a)+vp plus top
            // margin equal to heightSize for W. Example: r1=1, n=3, a=1, no padding or gaps, top
            // margin 30 and height 430 give W=3·400/4=300. The upper part is then 300, the items
            // are 100, and 300+100+30=430.
            if (heightSize > 1 && heightMode == MeasureSpec.EXACTLY) {
                // Width at which the upper view and the slot items together fill the exact height.
                defWidthSize =
                    (
                            (
                                    firstChildAspectRatio * minVisibleItemCount *
                                            (heightSize - childTopMarginInPixel - verticalPaddingInPixels) *
                                            aspectRatio + minVisibleItemCount * horizontalPaddingInPixels * aspectRatio +
                                            firstChildAspectRatio * recyclerViewEndPadding + firstChildAspectRatio * totalItemSpaceInPixels
                                    ) / (firstChildAspectRatio + minVisibleItemCount * aspectRatio)
                            ).toInt()
            }
            // The width never exceeds the available width. Without an exact height the full
            // available width is used.
            defWidthSize = defWidthSize.coerceAtMost(widthSize)

            // The upper view's side margins match the recycler view's side paddings, so the media
            // lines up with the slot content, and its width is reduced by the same amount.
            val layoutParams = upperView.layoutParams as LayoutParams
            layoutParams.setMargins(
                recyclerView.paddingLeft,
                layoutParams.topMargin,
                recyclerView.paddingRight,
                layoutParams.bottomMargin
            )
            val upperViewWidth = defWidthSize - horizontalPaddingInPixels
            val upperViewHeight = upperViewWidth / firstChildAspectRatio
            MeasureUtils.measureExactly(upperView, upperViewWidth, upperViewHeight.toInt())

            // Item height is the width left after the end padding and gaps, divided by the visible
            // item count and the item aspect ratio, then rounded, plus vertical padding. Example:
            // width 300, no padding or gaps, n=3 and a=1 give 100.
            val childHeightDecimalPart =
                (defWidthSize - recyclerViewEndPadding - totalItemSpaceInPixels) / minVisibleItemCount / aspectRatio
            val childHeight =
                round(childHeightDecimalPart.toDouble()).toFloat() + verticalPaddingInPixels
            MeasureUtils.measureExactly(lowerView, defWidthSize, childHeight.toInt())
            // The total height includes the slots top margin. The measured width can be narrower
            // than the parent, and the children are centred horizontally.
            val totalHeight =
                upperViewHeight + (childHeight + childTopMarginInPixel)
            setMeasuredDimension(defWidthSize, totalHeight.toInt())
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    companion object {
        private const val DEF_VERTICAL_SPACE_IN_DP = 10f
        private const val UPPER_VIEW_CORNER_RADIUS_IN_DP = 16f
    }

    /**
     * Removal follows the same routing as addView. lowerView is cleared only when that exact
     * instance is removed.
     */
    override fun removeView(child: View?) {
        if (child is BaseSlotsView) {
            if (child === lowerView) {
                lowerView = null
            }
            super.removeView(child)
        } else {
            upperView.removeView(child)
        }
    }

    /**
     * Background blur is not drawn in this view; both hooks do nothing.
     */
    override fun enableBackgroundBlur(blurDrawable: Drawable) = Unit
    override fun disableBackgroundBlur() = Unit
}
