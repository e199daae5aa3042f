/*
 * Passes its layout settings unchanged to AdStyleSlotsRenderingOptions, adding nothing except
 * making parent rich media padding default to true.
 */
package com.naver.gfpsdk.internal.services.adcall

open class NonScroll(
    orientation: Orientation,
    horizontalItemSpaceInDp: Float,
    verticalItemSpaceInDp: Float,
    spanCount: Int,
    applyRichMediaPaddingToParent: Boolean = true,
) : AdStyleSlotsRenderingOptions(
    orientation,
    horizontalItemSpaceInDp,
    verticalItemSpaceInDp,
    spanCount,
    applyRichMediaPaddingToParent
)
