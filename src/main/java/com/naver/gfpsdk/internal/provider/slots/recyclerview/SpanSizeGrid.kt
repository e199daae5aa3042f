/*
 * Derives each item's width-to-height ratio from a list of base sizes laid out in spans and span
 * groups. The init block fills two caches once: one length per span, and the cumulative borders of
 * the span groups. Every query reads only those caches, so results reflect the items as they were
 * at construction.
 */
package com.naver.gfpsdk.internal.provider.slots.recyclerview

import android.util.SizeF
import com.naver.gfpsdk.internal.services.adcall.Orientation
import com.naver.gfpsdk.internal.services.adcall.Orientation.HORIZONTAL
import com.naver.gfpsdk.internal.services.adcall.Orientation.VERTICAL

internal class SpanSizeGrid(
    orientation: Orientation,
    spanCount: Int,
    items: List<SizeF>,
    getSpanSize: (Int) -> Int
) : SpanGrid<SizeF>(orientation, spanCount, items, getSpanSize), SpanSpaceProvider {
    /**
     * Holds spanGroupCount + 1 borders; it is declared above the init block so it already exists
     * when the borders are written.
     */
    private val cachedBordersForEachSpanGroup: MutableList<Float> = MutableList(spanGroupCount + 1) { 0f }
    private var cachedSpacePerSpan: Float = 0f

    init {
        calculateItemBordersForEachSpan()
        calculateItemBordersForEachSpanGroup()
    }

    /**
     * Returns width over height in both orientations. Horizontally the group length is the width
     * and the span length is the height; vertically it is the reverse. Example: vertical, 150 per
     * span, spanSize 2 and a group 120 long give 300 / 120 = 2.5.
     */
    fun getAspectRatio(position: Int): Float {
        val spanSize = getSpanSize(position)
        val spanGroupIndex = getSpanGroupIndex(position)
        val spaceForSpan = getSpaceForSpanSize(spanSize)
        val spaceForSpanGroup = getSpaceForSpanGroup(spanGroupIndex)
        return when (orientation) {
            HORIZONTAL -> {
                spaceForSpanGroup / spaceForSpan
            }

            VERTICAL -> {
                spaceForSpan / spaceForSpanGroup
            }
        }
    }

    /**
     * Picks the item with the longest extent across the spans and divides that extent by the
     * item's span size. Example: vertical widths 200 (span 1) and 300 (span 2) pick 300, giving
     * 150 per span. On ties the first item wins.
     */
    private fun calculateItemBordersForEachSpan() {
        var excessPosition = 0
        var maxFlexibleSpaceAmount = 0f
        items.forEachIndexed { position, shape ->
            val excessLength = when (orientation) {
                HORIZONTAL -> shape.height
                VERTICAL -> shape.width
            }
            if (maxFlexibleSpaceAmount < excessLength) {
                maxFlexibleSpaceAmount = excessLength
                excessPosition = position
            }
        }
        cachedSpacePerSpan = maxFlexibleSpaceAmount / getSpanSize(excessPosition)
    }

    /**
     * Takes the longest extent along the scroll direction in each group. Example: lengths 80 and
     * 120 become borders 0, 80, 200.
     */
    private fun calculateItemBordersForEachSpanGroup() {
        val flexibleSpaceAmounts = MutableList(spanGroupCount) { 0f }
        items.forEachIndexed { position, shape ->
            val spanGroupIndex = getSpanGroupIndex(position)
            val flexibleLength = flexibleSpaceAmounts[spanGroupIndex]
            val nonExcessLength = when (orientation) {
                HORIZONTAL -> shape.width
                VERTICAL -> shape.height
            }
            if (nonExcessLength > flexibleLength) {
                flexibleSpaceAmounts[spanGroupIndex] = nonExcessLength
            }
        }

        // border 0 stays 0; each following border is the running sum of the group lengths
        var borderIndex = 0
        // The folded list is discarded. The lambda runs once per group, so borderIndex walks from
        // 1 to spanGroupCount.
        flexibleSpaceAmounts.runningFold(0f) { acc, length ->
            borderIndex++
            val cachedBorder = acc + length
            cachedBordersForEachSpanGroup[borderIndex] = cachedBorder
            cachedBorder
        }
    }

    override fun getSpaceForSpanGroup(spanGroupIndex: Int): Float {
        return cachedBordersForEachSpanGroup[spanGroupIndex + 1] - cachedBordersForEachSpanGroup[spanGroupIndex]
    }

    override fun getSpaceRatioForSpanGroup(spanGroupIndex: Int): Float {
        return getSpaceForSpanGroup(spanGroupIndex) / getTotalSpaceForAllSpanGroups()
    }

    override fun getSpaceForSpanSize(spanSize: Int): Float {
        return cachedSpacePerSpan * spanSize
    }

    override fun getSpaceRatioForSpanSize(spanSize: Int): Float {
        return getSpaceForSpanSize(spanSize) / getTotalSpaceForSpan()
    }

    /**
     * With borders 0, 80, 200 this returns 200, making the ratio for group 1 equal to 120 / 200 =
     * 0.6.
     */
    override fun getTotalSpaceForAllSpanGroups(): Float {
        return cachedBordersForEachSpanGroup[spanGroupCount] - cachedBordersForEachSpanGroup[0]
    }

    override fun getTotalSpaceForSpan(): Float {
        return cachedSpacePerSpan * spanCount
    }
}
