/*
 * Holds the measured inputs a fast scroller works from, plus two values derived from them.
 */
package com.naver.series.feature.contents.home.single.volume.fastscroll

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.painter.Painter

data class FastScrollerProperties(
    val lazyListState: LazyListState,
    val lazyListItemCount: Int,
    val lazyListHeight: Int,
    val approxContentsHeight: Float,
    val thumbImagePainter: Painter,
    val padding: PaddingValues,
    val offset: MutableDoubleState,
    val visible: MutableState<Boolean>,
    val maxOffset: Int
) {
    /**
     * Track pixels per item: a 1750 px track over 35 items gives 50.0; buildFastScroller keeps the
     * count above zero.
     */
    val scrollRatio = maxOffset.toDouble() / lazyListItemCount
    val lastItemIndex = lazyListItemCount - 1
}
