/*
 * Paging layout that removes padding on all sides whatever fullWidth is, overriding WithPaging's
 * fullWidth-based choice.
 */
package com.naver.gfpsdk.internal.services.adcall

open class WithAutoTransition(
    horizontalItemSpaceInDp: Float,
    verticalItemSpaceInDp: Float,
    spanCount: Int,
    fullWidth: Boolean
) : WithPaging(horizontalItemSpaceInDp, verticalItemSpaceInDp, spanCount, fullWidth) {

    override val removePadding = AdStyleSlotsRenderingOptions.RemovePadding.all
}
