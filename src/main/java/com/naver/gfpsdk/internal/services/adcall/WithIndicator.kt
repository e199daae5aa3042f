/*
 * Paging layout that adds an indicator's vertical position to WithPaging's settings; scrolling,
 * enabling and padding rules stay inherited.
 */
package com.naver.gfpsdk.internal.services.adcall

internal open class WithIndicator(
    horizontalItemSpaceInDp: Float,
    verticalItemSpaceInDp: Float,
    spanCount: Int,
    fullWidth: Boolean,
    val indicatorVerticalPosition: IndicatorVerticalPosition,
) : WithPaging(horizontalItemSpaceInDp, verticalItemSpaceInDp, spanCount, fullWidth)
