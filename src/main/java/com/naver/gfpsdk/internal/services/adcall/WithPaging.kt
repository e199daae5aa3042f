/*
 * Base for horizontally scrolling paged layouts, where fullWidth alone decides both whether the
 * layout is enabled and whether horizontal padding is removed.
 */
package com.naver.gfpsdk.internal.services.adcall

sealed class WithPaging(
    horizontalItemSpaceInDp: Float,
    verticalItemSpaceInDp: Float,
    spanCount: Int,
    private val fullWidth: Boolean,
) : Scroll(
    orientation = Orientation.HORIZONTAL,
    horizontalItemSpaceInDp = horizontalItemSpaceInDp,
    verticalItemSpaceInDp = verticalItemSpaceInDp,
    spanCount = spanCount,
) {

    /**
     * Final, so no subclass can enable paging apart from fullWidth.
     */
    final override val isEnabled: Boolean
        get() = fullWidth

    override val removePadding = when (fullWidth) {
        true -> AdStyleSlotsRenderingOptions.RemovePadding.horizontal
        else -> AdStyleSlotsRenderingOptions.RemovePadding.none
    }
}
