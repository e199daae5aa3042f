/*
 * Describes how ad style slots are laid out in a grid: orientation, item spacing in dp, span
 * count, and which sides of rich media padding to drop. Subclasses of this sealed base override
 * its open defaults, which are disabled, span size 1, no padding removal and no excluded span
 * groups.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.graphics.Rect

sealed class AdStyleSlotsRenderingOptions(
    val orientation: Orientation,
    val horizontalItemSpaceInDp: Float,
    val verticalItemSpaceInDp: Float,
    val spanCount: Int,
    private val shouldApplyAllRichMediaPaddingToParent: Boolean,
) {
    open val isEnabled: Boolean = false

    open fun getSpanSize(position: Int) = 1

    open val removePadding: RemovePadding = RemovePadding.none

    fun getShouldApplyAllRichMediaPaddingToParent() = shouldApplyAllRichMediaPaddingToParent

    /**
     * When all rich media padding goes to the parent, no span group is skipped; otherwise the
     * subclass decides through isSpanGroupExcluded.
     */
    fun shouldSkipSpanGroup(spanGroupIndex: Int): Boolean = when (shouldApplyAllRichMediaPaddingToParent) {
        true -> false
        false -> isSpanGroupExcluded(spanGroupIndex)
    }

    protected open fun isSpanGroupExcluded(spanGroupIndex: Int): Boolean = false

    data class RemovePadding(
        private val left: Boolean = false,
        private val top: Boolean = false,
        private val right: Boolean = false,
        private val bottom: Boolean = false,
    ) {
        private fun resolvePadding(condition: Boolean, value: Int): Int = when {
            condition -> 0
            else -> value
        }

        /**
         * Builds a new Rect and leaves the input untouched, setting each flagged side to 0; for
         * example, horizontal applied to (8, 4, 8, 4) gives (0, 4, 0, 4).
         */
        fun removePaddingFrom(richMediaPaddingInOption: Rect): Rect = Rect().also { removePaddingRect ->
            removePaddingRect.left = resolvePadding(left, richMediaPaddingInOption.left)
            removePaddingRect.top = resolvePadding(top, richMediaPaddingInOption.top)
            removePaddingRect.right = resolvePadding(right, richMediaPaddingInOption.right)
            removePaddingRect.bottom = resolvePadding(bottom, richMediaPaddingInOption.bottom)
        }

        companion object {
            @JvmStatic
            val horizontal = RemovePadding(left = true, right = true)

            @JvmStatic
            val all = RemovePadding(true, true, true, true)

            @JvmStatic
            val none = RemovePadding()
        }
    }
}
