/*
 * Derives a span grid's layout space from the item sizes. Along the span axis every span gets the
 * same share, and along the span-group axis each group is as deep as its largest item. Both values
 * are computed once in init and cached, and the getters only read those caches. In HORIZONTAL
 * orientation spans run along height and groups along width, and VERTICAL swaps the two; the
 * SpanSpaceProvider overrides expose absolute spaces and their fractions of the totals.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots

import android.util.SizeF
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsRenderingOptions
import com.naver.gfpsdk.internal.services.adcall.Orientation

internal class SpanSizeGrid(
    renderingOptions: AdStyleSlotsRenderingOptions,
    items: List<SizeF>
) : SpanGrid<SizeF>(renderingOptions, items), SpanSpaceProvider {

    /**
     * Size of a single span, which is the largest span-axis item size divided by that item's span
     * size.
     */
    private var cachedSpacePerSpan: Float = 0F
    /**
     * Prefix sums of group depths: index 0 stays 0 and index i+1 is the far edge of group i, which
     * is why there are spanGroupCount + 1 entries.
     */
    private val cachedBordersForEachSpanGroup: MutableList<Float> = MutableList(spanGroupCount + 1) { 0F }

    /**
     * These calls run after the two property initializers above because Kotlin runs initializers
     * and init blocks in declaration order, so the caches exist before they are written.
     */
    init {
        calculateItemBordersForEachSpan()
        calculateItemBordersForEachSpanGroup()
    }

    /**
     * Calculates the space per span based on the item with the maximum height/width (depending on orientation).
     */
    private fun calculateItemBordersForEachSpan() {
        var maxSpace = 0F
        var maxSpaceIndex = 0
        items.forEachIndexed { index, sizeF ->
            val itemSize = when (orientation) {
                Orientation.HORIZONTAL -> sizeF.height
                Orientation.VERTICAL -> sizeF.width
            }
            // Strict comparison keeps the first item when two items tie for the largest size.
            if (maxSpace < itemSize) {
                maxSpace = itemSize
                maxSpaceIndex = index
            }
        }
        // Example in HORIZONTAL: heights 100 (span 2) and 40 (span 1) pick index 0, giving 100 / 2
        // = 50 per span.
        cachedSpacePerSpan = maxSpace / getSpanSize(maxSpaceIndex)
    }

    /**
     * Calculates cumulative borders for each span group based on item dimensions.
     */
    private fun calculateItemBordersForEachSpanGroup() {
        var previousBorder = 0F
        val currentSpanGroupBorders = MutableList<Float>(spanGroupCount) { 0F }
        items.forEachIndexed { index, sizeF ->
            val spanGroupIndex = getSpanGroupIndex(index)
            val currentSpanGroupBorder = currentSpanGroupBorders[spanGroupIndex]
            val spaceForSpanGroup = when (orientation) {
                Orientation.HORIZONTAL -> sizeF.width
                Orientation.VERTICAL -> sizeF.height
            }
            // A group's depth is the largest size among its items, so smaller items in the same
            // group do not widen it.
            if (spaceForSpanGroup > currentSpanGroupBorder) {
                currentSpanGroupBorders[spanGroupIndex] = spaceForSpanGroup
            }
        }
        // Example: group depths 120 and 80 fill the borders as [0, 120, 200].
        currentSpanGroupBorders.forEachIndexed { index, f ->
            val currentBorder = previousBorder + f
            cachedBordersForEachSpanGroup[index + 1] = currentBorder
            previousBorder = currentBorder
        }
    }

    /**
     * Calculates the aspect ratio for the item at the given position based on
     * the available space for its span size and span group.
     */
    fun getAspectRatio(position: Int): Float {
        val spanSize = getSpanSize(position)
        val spanGroupIndex = getSpanGroupIndex(position)
        val spaceForSpanSize = getSpaceForSpanSize(spanSize)
        val spaceForSpanGroup = getSpaceForSpanGroup(spanGroupIndex)
        // Both branches yield width over height. Example in HORIZONTAL: group width 80 and span
        // height 2 * 50 = 100 give 0.8.
        return when (orientation) {
            Orientation.HORIZONTAL -> spaceForSpanGroup / spaceForSpanSize
            Orientation.VERTICAL -> spaceForSpanSize / spaceForSpanGroup
        }
    }

    override fun getSpaceForSpanGroup(spanGroupIndex: Int): Float {
        return cachedBordersForEachSpanGroup[spanGroupIndex + 1] - cachedBordersForEachSpanGroup[spanGroupIndex]
    }

    override fun getSpaceForSpanSize(spanSize: Int): Float {
        return cachedSpacePerSpan * spanSize
    }

    override fun getSpaceRatioForSpanGroup(spanGroupIndex: Int): Float {
        val totalSpace = totalSpaceForAllSpanGroups
        val spanGroupSpace = getSpaceForSpanGroup(spanGroupIndex)
        // Float division means a zero total yields NaN or Infinity rather than throwing.
        return spanGroupSpace / totalSpace
    }

    override fun getSpaceRatioForSpanSize(spanSize: Int): Float {
        val spaceForSpanSize = getSpaceForSpanSize(spanSize)
        val totalSpaceForSpan = totalSpaceForSpan
        return spaceForSpanSize / totalSpaceForSpan
    }

    override val totalSpaceForAllSpanGroups: Float get() {
        val firstItem = cachedBordersForEachSpanGroup[0]
        val lastItem = cachedBordersForEachSpanGroup[spanGroupCount]
        return lastItem - firstItem
    }

    override val totalSpaceForSpan: Float get() {
        return cachedSpacePerSpan * spanCount
    }
}
