/*
 * Measures how much of the viewport each lazy-list item covers, pooling items into slot 0 through
 * viewerEndCount. It normalizes these shares and reports slot 0's share through
 * onPageShowingRateChanged.
 */
package com.cymenix.android.compose.epubreader.core.viewer

import androidx.compose.foundation.lazy.LazyListLayoutInfo

import com.cymenix.android.compose.epubreader.EPubViewerCallbacks
import com.cymenix.android.compose.epubreader.EPubViewerConfig

private class ScrollVisibleFractionCollector<T>(
    private val config: EPubViewerConfig,
    private val callbacks: EPubViewerCallbacks,
) {
    suspend fun computeVisibleFractions(
        triple: Triple<*, *, LazyListLayoutInfo>,
    ) {
        val layoutInfo = triple.third
        // Coerced to at least 1, so there are always at least two slots, and items with an index
        // above this value pool into the last slot.
        val extraCount =
            config.viewerEndCount.coerceAtLeast(1)
        val pageCount = extraCount + 1
        val fractions = mutableListOf<Float>()
        repeat(pageCount) {
            fractions.add(0f)
        }
        val visibleItems = layoutInfo.visibleItemsInfo
        // Item offsets are shifted by viewportStart, so overlap is measured from the top of the
        // visible area.
        val viewportHeight =
            layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset
        val viewportStart = layoutInfo.viewportStartOffset

        if (viewportHeight > 0 && visibleItems.isNotEmpty()) {
            // Each item adds the share of the viewport it covers; items past the last slot count toward it.
            for (item in visibleItems) {
                val pageIndex = item.index
                val itemTop = item.offset - viewportStart
                val itemBottom = itemTop + item.size
                val overlapTop = maxOf(0, itemTop)
                val overlapBottom = minOf(viewportHeight, itemBottom)
                val overlapHeight =
                    maxOf(0, overlapBottom - overlapTop)
                val fraction =
                    overlapHeight.toFloat() / viewportHeight
                val safeIndex =
                    pageIndex.coerceIn(0, extraCount)
                fractions[safeIndex] =
                    fractions[safeIndex] + fraction
            }
        } else {
            // An empty or zero-height viewport counts as fully showing slot 0, so the reported
            // rate is 1.
            fractions[0] = 1f
        }

        val total = fractions.sum()
        // Rescales the shares so they sum to 1. For example, shares of 0.5 and 0.3 become 0.625
        // and 0.375. If every overlap is 0 the total is 0 and no rescaling happens.
        if (total > 0f) {
            for (i in fractions.indices) {
                fractions[i] = fractions[i] / total
            }
        }
        // Only slot 0's share is reported. The other slots affect it only through the
        // normalization.
        callbacks.onPageShowingRateChanged?.invoke(fractions[0])
    }
}
