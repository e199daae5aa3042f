/*
 * Precomputes which span each item starts in, which span group (row) it falls into and how many
 * items each group holds, using span sizes from the rendering options. All three maps are filled
 * once in init, keyed by position or by group, so the public getters are lookups or short scans.
 * An item that does not fit in the rest of a row wraps to span 0 and starts a new group.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots

import android.util.SparseIntArray
import com.naver.ads.util.Validate
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsRenderingOptions
import com.naver.gfpsdk.internal.services.adcall.Orientation

abstract class SpanGrid<T> protected constructor(
    val renderingOptions: AdStyleSlotsRenderingOptions,
    items: List<T>
) {
    val items: List<T> = items

    /**
     * Map of position to span index which is the first available span in the row.
     */
    private val spanIndices = SparseIntArray()

    /**
     * Map of position to group index of [Span Groups][SpanGrid.getSpanGroupCount].
     */
    private val spanGroupIndices = SparseIntArray()

    /**
     * Map of group index to count of items within that group.
     */
    private val itemCountsPerSpanGroup = SparseIntArray()

    val itemCount: Int
    val orientation: Orientation
    val spanCount: Int

    /**
     * Total count of [Span Groups][SpanGrid.getSpanGroupIndex].
     */
    val spanGroupCount: Int

    /**
     * Items are checked as non-empty before the loop, so the last position has a group entry when
     * spanGroupCount is read.
     */
    init {
        val itemCount = items.size
        this.itemCount = itemCount
        orientation = renderingOptions.orientation
        spanCount = renderingOptions.spanCount
        Validate.checkCollectionNotEmpty(items, "items")
        for (position in 0 until itemCount) {
            val spanIndex: Int = getSpanIndexInternal(position)
            val spanGroupIndex: Int = getSpanGroupIndexInternal(position)
            spanIndices.put(position, spanIndex)
            spanGroupIndices.put(position, spanGroupIndex)
            itemCountsPerSpanGroup.put(
                spanGroupIndex,
                itemCountsPerSpanGroup.get(spanGroupIndex, 0) + 1
            )
        }
        // Groups are numbered from 0 without gaps, and the last item holds the highest one, so its
        // index plus one is the count.
        spanGroupCount = (spanGroupIndices.get(items.size - 1) + 1)
    }

    /**
     * Each call rescans every earlier position, and each rescan replays all items before it, so
     * init's work grows with the cube of the item count.
     */
    private fun getSpanGroupIndexInternal(position: Int): Int {
        // Count of positions after the first, up to this one, that start a row at span 0. For
        // spanCount 3 with sizes 2, 2, 2 each item starts a row, giving groups 0, 1, 2.
        var spanGroupIndex = 0
        for (index in 1..position) {
            if (getSpanIndexInternal(index) == 0) {
                spanGroupIndex++
            }
        }
        return spanGroupIndex
    }

    /**
     * Replays the span sizes of all earlier items: a sum equal to spanCount wraps to 0, and a sum
     * past it moves the last item to a new row, so the index becomes that item's size. With
     * spanCount 3 and sizes 2, 2, 1, position 1 sees 2 + 2 > 3 and returns 0. Position 2 sees 2,
     * then 4 reset to 2, and 2 + 1 fits, so it returns 2.
     */
    private fun getSpanIndexInternal(position: Int): Int {
        val spanSize = renderingOptions.getSpanSize(position)
        if (spanSize == renderingOptions.spanCount) {
            return 0
        }
        var spanIndex = 0
        for (index in 0 until position) {
            val itemSpanSize = renderingOptions.getSpanSize(index)
            spanIndex += itemSpanSize
            if (spanIndex == renderingOptions.spanCount) {
                spanIndex = 0
            } else if (spanIndex > renderingOptions.spanCount) {
                spanIndex = itemSpanSize
            }
        }
        return if (spanIndex + spanSize <= renderingOptions.spanCount) {
            spanIndex
        } else {
            0
        }
    }

    /**
     * Returns the first position whose start span equals spanIndex, or -1 when none does; the map
     * has one entry per item, so its size is the item count.
     */
    fun getFirstPositionPerSpan(spanIndex: Int): Int {
        val spanCount = spanIndices.size()
        for (position in 0 until spanCount) {
            if (spanIndices.get(position) == spanIndex) {
                return position
            }
        }
        return -1
    }

    /**
     * Returns the first position in the given group, which is where that row starts since groups
     * are contiguous, or -1.
     */
    fun getFirstPositionPerSpanGroup(spanGroupIndex: Int): Int {
        val spanGridItemCount: Int = spanGroupIndices.size()
        return if (spanGridItemCount >= 0) {
            for (position in 0..spanGridItemCount) {
                if (spanGroupIndices.get(position) == spanGroupIndex) {
                    return position
                }
            }
            -1
        } else {
            -1
        }
    }

    /**
     * Gives 0 for a group index that was never recorded.
     */
    fun getItemCountPerSpanGroup(spanGroupIndex: Int): Int {
        return itemCountsPerSpanGroup.get(spanGroupIndex)
    }

    /**
     * Scans backward from the last item, so it returns the group's final position, or -1 if the
     * group has no items.
     */
    fun getLastPositionPerSpanGroup(spanGroupIndex: Int): Int {
        for (position in spanGroupIndices.size() - 1 downTo 0) {
            if (spanGroupIndices.get(position) == spanGroupIndex) {
                return position
            }
        }
        return -1
    }

    /**
     * Positions outside the list give -1 rather than the map's default of 0; getSpanIndex below
     * does the same.
     */
    fun getSpanGroupIndex(position: Int): Int {
        return spanGroupIndices.get(position, -1)
    }

    fun getSpanIndex(position: Int): Int {
        return spanIndices.get(position, -1)
    }

    /**
     * Not cached: reads the rendering options on every call.
     */
    fun getSpanSize(position: Int): Int {
        return renderingOptions.getSpanSize(position)
    }
}
