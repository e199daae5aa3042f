/*
 * Base for scrolling slot layouts. It always applies rich media padding to the parent and never
 * excludes any span group.
 */
package com.naver.gfpsdk.internal.services.adcall

sealed class Scroll(
    orientation: Orientation,
    horizontalItemSpaceInDp: Float,
    verticalItemSpaceInDp: Float,
    spanCount: Int
) : AdStyleSlotsRenderingOptions(
    orientation,
    horizontalItemSpaceInDp,
    verticalItemSpaceInDp,
    spanCount,
    true
) {
    override fun isSpanGroupExcluded(spanGroupIndex: Int): Boolean {
        return false
    }
}
