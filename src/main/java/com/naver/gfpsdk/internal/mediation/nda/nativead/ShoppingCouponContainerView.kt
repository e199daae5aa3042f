package com.naver.gfpsdk.internal.mediation.nda.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.naver.ads.util.MeasureUtils
import com.naver.gfpsdk.internal.services.personalization.shopping.PersonalizedShoppingResponse
import com.naver.gfpsdk.internal.util.ViewExtensions

/**
 * A container view that displays shopping coupons with overflow handling.
 *
 * This view receives a list of coupon values and displays them in a horizontal layout.
 * When the content exceeds the container width, the last visible item is replaced with
 * a "+N" indicator showing the number of remaining coupons.
 *
 * Usage:
 * ```
 * shoppingCouponContainerView.setCoupons(coupons)
 * ```
 *
 * The view is visible only when coupons are present (non-empty list).
 *
 * @see setCoupons for updating the coupon list and triggering UI update
 */
internal class ShoppingCouponContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs),
    ViewExtensions {

    /**
     * dp values are converted to pixels once, at construction, using this view's context.
     */
    private val gapPx: Int = dpToPixelsCompat(ITEM_GAP_SIZE_IN_DP)
    private val itemHeightPx: Int = dpToPixelsCompat(ITEM_HEIGHT_SIZE_IN_DP)
    private var coupons: List<PersonalizedShoppingResponse.Value> = emptyList()

    /**
     * Updates the coupon list and triggers re-render.
     */
    fun setCoupons(coupons: List<PersonalizedShoppingResponse.Value>) {
        this.coupons = coupons
        renderCoupons()
    }

    /**
     * Builds the coupon views from the current [coupons] list.
     * The view is hidden when there are no coupons and shown otherwise.
     */
    private fun renderCoupons() {
        removeAllViews()

        if (coupons.isEmpty()) {
            visibility = GONE
            return
        }

        coupons.forEach { coupon ->
            val itemView = ShoppingCouponItemView(context).apply {
                setText(coupon.formatted)
            }
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, itemHeightPx).apply {
                // The first child gets no start margin, so gaps sit only between items;
                // findOverflowStart and placeIndicator count gapPx only for index > 0 to match
                // this.
                if (childCount != 0) marginStart = gapPx
            }
            addView(itemView, params)
        }
        visibility = VISIBLE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val availableWidth = MeasureSpec.getSize(widthMeasureSpec)

        // An UNSPECIFIED width spec reports size 0, so the overflow logic is skipped and every
        // item is measured normally.
        if (coupons.isEmpty() || childCount == 0 || availableWidth <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // 1. Reset visibility and rebind text (onMeasure may be called repeatedly)
        resetAndMeasureItems(availableWidth)

        // 2. Find where items overflow the container
        val overflowIndex = findOverflowStart(availableWidth)

        // 3. If overflow, show "+N" indicator at the right position
        if (overflowIndex > 0) {
            // Reached only when overflowIndex > 0. A first coupon that alone is wider than the row
            // gets no indicator, and -1 means every item fits.
            placeIndicator(overflowIndex, availableWidth)
        }

        // Runs last, so LinearLayout measures with the overflowed children already GONE and the
        // "+N" text in place.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Resets all items to visible with original text, then measures each
     * with available width to get accurate [getMeasuredWidth] values.
     */
    private fun resetAndMeasureItems(availableWidth: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            (child as? ShoppingCouponItemView)?.let {
                it.visibility = VISIBLE
                // Children line up with coupons by index because renderCoupons adds one child per
                // coupon in order. This restores text that placeIndicator replaced on an earlier
                // pass.
                it.setText(coupons[i].formatted)
            }
            MeasureUtils.measureAtMost(child, availableWidth, itemHeightPx)
        }
    }

    /**
     * Accumulates measured widths and returns the index where cumulative width
     * first exceeds [availableWidth], or -1 if all items fit.
     */
    private fun findOverflowStart(availableWidth: Int): Int {
        var cumulativeWidth = 0

        for (i in 0 until childCount) {
            val gap = if (i > 0) gapPx else 0
            cumulativeWidth += gap + getChildAt(i).measuredWidth

            // Example: width 100, gap 3, items 40 each: 40, then 83, then 126 > 100, so this
            // returns 2.
            if (cumulativeWidth > availableWidth) return i
        }

        return -1
    }

    /**
     * Places the "+N" indicator starting from [startIndex], backing up by one
     * position at a time until the indicator fits. The item at the chosen position
     * shows the indicator and all items after it are hidden.
     *
     * For example, with 4 items where item at index 3 overflows:
     * - If `"+1"` fits after items 0-2, item 3 shows `"+1"`
     * - If it doesn't fit, hide item 3 and try item 2 with `"+2"`
     * - At index 0, `"+4"` is shown regardless of fit
     */
    private fun placeIndicator(startIndex: Int, availableWidth: Int) {
        for (i in startIndex downTo 0) {
            val indicator = getChildAt(i) as? ShoppingCouponItemView ?: break
            // N counts this item and every item after it, e.g. 5 children and i = 3 gives "+2".
            indicator.setText("+${childCount - i}")
            MeasureUtils.measureAtMost(indicator, availableWidth, itemHeightPx)

            var prevItemsWidth = 0
            for (j in 0 until i) {
                // Widths of the earlier items come from resetAndMeasureItems and are not changed
                // by this loop.
                prevItemsWidth += (if (j > 0) gapPx else 0) + getChildAt(j).measuredWidth
            }

            // At index 0 the indicator is kept even if it is wider than availableWidth, so at
            // least one item always shows.
            if (prevItemsWidth + (if (i > 0) gapPx else 0) + indicator.measuredWidth <= availableWidth || i == 0) {
                // Indicator fits (or at position 0) - hide all items after it
                for (k in (i + 1) until childCount) {
                    getChildAt(k).visibility = GONE
                }
                return
            }

            // Indicator doesn't fit - hide this position entirely and try one earlier
            indicator.visibility = GONE
        }

        // A child that is not a coupon item was reached -> keep only the first item
        for (k in 1 until childCount) {
            getChildAt(k).visibility = GONE
        }
    }

    companion object {
        private const val ITEM_HEIGHT_SIZE_IN_DP: Float = 30f
        private const val ITEM_GAP_SIZE_IN_DP: Float = 3f
    }
}
