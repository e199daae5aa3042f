/*
 * Lays items out on a grid of spanCount spans per group, using a size function for each position.
 * For every item it caches the span index and group index, and for every group it caches the item
 * count. All of this is computed once in init because each internal lookup rescans earlier
 * positions; the public getters then only read the cached SparseIntArrays.
 */
package com.naver.gfpsdk.internal.provider.slots.recyclerview

import android.util.SparseIntArray

import com.naver.ads.util.checkParameter
import com.naver.gfpsdk.internal.services.adcall.Orientation

internal abstract class SpanGrid<T> protected constructor(
    val orientation: Orientation,
    val spanCount: Int,
    val items: List<T>,
    val getSpanSize: (Int) -> Int,
) {
    val itemCount = items.size
    private val spanIndices = SparseIntArray()
    private val spanGroupIndices = SparseIntArray()
    private val itemCountsPerSpanGroup = SparseIntArray()
    val spanGroupCount: Int

    init {
        items.checkParameter("items")
        for (itemPosition in items.indices) {
            val spanIndex = getSpanIndexInternal(itemPosition)
            val spanGroupIndex = getSpanGroupIndexInternal(itemPosition)
            spanIndices.put(itemPosition, spanIndex)
            spanGroupIndices.put(itemPosition, spanGroupIndex)
            val groupItemCount = itemCountsPerSpanGroup.get(spanGroupIndex, 0)
            itemCountsPerSpanGroup.put(spanGroupIndex, groupItemCount + 1)
        }
        // The last item sits in the highest group, so the group count is that group's index plus
        // one.
        spanGroupCount = spanGroupIndices.get(items.size - 1) + 1
    }

    /**
     * Walks the earlier items and sums their sizes, going back to 0 when a row fills exactly and
     * to that item's size when it overflows, since it then wrapped to a new row. Example,
     * spanCount 3 and sizes [2,2,1]: item 1 gets 0 because 2+2 exceeds 3, and item 2 gets 2. An
     * item that spans the full width, or one that does not fit, also gets 0.
     */
    private fun getSpanIndexInternal(position: Int): Int {
        val size = getSpanSize(position)
        if (size == spanCount) {
            return 0
        }
        var result = 0
        for (previousItemPosition in 0 until position) {
            val s = getSpanSize(previousItemPosition)
            result += s
            if (result == spanCount) {
                result = 0
            } else if (result > spanCount) {
                result = s
            }
        }
        if (size + result <= spanCount) {
            return result
        }
        return 0
    }

    /**
     * Example, spanCount 2, sizes [1,1,2]: the first two items fill row 0, so the groups are 0, 0
     * and 1.
     */
    private fun getSpanGroupIndexInternal(position: Int): Int {
        // Each later position that getSpanIndexInternal starts at span 0 begins a new group.
        var group = 0
        for (index in 1..position) {
            if (getSpanIndexInternal(index) == 0) {
                group++
            }
        }
        return group
    }

    /**
     * Unknown positions give -1 here and in getSpanIndex, while an unknown group gives 0 from
     * getItemCountPerSpanGroup.
     */
    fun getSpanGroupIndex(position: Int): Int {
        return spanGroupIndices.get(position, -1)
    }

    /**
     * @return the 0-based position index corresponding to the same span as the item.
     * */
    fun getSpanIndex(position: Int): Int {
        return spanIndices.get(position, -1)
    }

    /**
     * @return Number of items in the group corresponding to the same group in orientation as the item.
     * */
    fun getItemCountPerSpanGroup(spanGroupIndex: Int): Int {
        return itemCountsPerSpanGroup.get(spanGroupIndex)
    }

    /**
     * Scans positions in ascending order and returns the first one whose cached span index
     * matches, or -1 if none does.
     */
    fun getFirstPositionPerSpan(spanIndex: Int): Int {
        for (index in 0..spanIndices.size()) {
            if (spanIndices[index] == spanIndex) return index
        }

        return -1
    }

    fun getFirstPositionPerSpanGroup(spanGroupIndex: Int): Int {
        for (index in 0..spanGroupIndices.size()) {
            if (spanGroupIndices[index] == spanGroupIndex) return index
        }

        return -1
    }
}
