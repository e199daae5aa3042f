/*
 * Moves the fast scroller by the vertical scroll the list has just consumed, and leaves the
 * parent's result unchanged.
 */
package com.naver.series.feature.contents.home.single.volume.fastscroll

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

@Composable
fun rememberFastScrollerContainerNestedScrollConnection(
    fastScroller: FastScroller?
): NestedScrollConnection {
    return object : NestedScrollConnection {
        override fun onPostScroll(
            consumed: Offset,
            available: Offset,
            source: NestedScrollSource
        ): Offset {
            // The consumed amount is negated so that scrolling forward through the list moves the
            // scroller forward.
            fastScroller?.dragByPixels(-consumed.y)
            return super.onPostScroll(consumed, available, source)
        }
    }
}
