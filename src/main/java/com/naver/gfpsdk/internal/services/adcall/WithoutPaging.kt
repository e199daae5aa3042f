/*
 * Scroll layout with caller-chosen orientation, unlike WithPaging, which always scrolls
 * horizontally.
 */
package com.naver.gfpsdk.internal.services.adcall

internal open class WithoutPaging(
    orientation: Orientation,
    horizontalItemSpaceInDp: Float,
    verticalItemSpaceInDp: Float,
    spanCount: Int
) : Scroll(orientation, horizontalItemSpaceInDp, verticalItemSpaceInDp, spanCount)
