/*
 * Splits data into consecutive seeds of seedSize items, the last possibly shorter, fetched by
 * index.
 */
package com.naver.series.core.architecture.structure

class SeedSlicedList<T>(
    private val data: List<T>,
    private val seedSize: Int
) {

    val lastIndex: Int

    private val lastSeedSize: Int

    init {
        // With 10 items and seedSize 4, the last seed holds 2 items, lastIndex is 2, and seed 2
        // spans items 8..9.
        lastSeedSize = if (data.size % seedSize > 0) {
            data.size % seedSize
        } else {
            seedSize
        }
        // Index of the last seed; an exact multiple of seedSize has no trailing partial seed
        lastIndex = if (seedSize > 0) {
            data.size / seedSize - (if ((data.size % seedSize == 0)) 1 else 0)
        } else {
            0
        }
    }

    fun sliceSeed(seedIndex: Int): List<T> {
        // Out-of-range indexes give an empty list, and empty data has lastIndex -1.
        return if (seedIndex < 0 || seedIndex > lastIndex) {
            emptyList()
        } else {
            val sliceStart = seedIndex * seedSize
            val sliceEnd = sliceStart + (if (seedIndex == lastIndex) lastSeedSize else seedSize) - 1

            data.slice(sliceStart..sliceEnd)
        }
    }
}
