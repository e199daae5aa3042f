package com.naver.series.viewer.ui.common.endview.utils

/**
 *
 * 주어진 파라미터에 대해 seedSize 만큼 값을 조회하여, 원래 주어진 data의 마지막 리스트 에 대해 적합하게 조회한다.
 */
class SeedSlicedList<T>(
    private val data: List<T>,
    private val seedSize: Int
) {
    /**
     * Size of the final slice. Example: 10 items, seedSize 4 gives 2; 8 items gives 4, a full
     * slice.
     */
    private val lastSeedSize = (data.size % seedSize).let { if (it > 0) it else seedSize }

    /**
     * Example: 10 items, seedSize 4 gives 2, slices 0..2; 8 items gives 1. Empty data gives -1, so
     * every index returns empty.
     */
    val maxSeedIndex = if (seedSize > 0) {
        (data.size / seedSize) - (if (data.size % seedSize != 0) 0 else 1)
    } else {
        0
    }

    fun getSeedList(seedIndex: Int): List<T> {

        if (seedIndex < 0 || seedIndex > maxSeedIndex) {
            return emptyList()
        }

        val startIndex = seedIndex * seedSize
        val lastIndex = if (seedIndex != maxSeedIndex) (startIndex + seedSize) else (startIndex + lastSeedSize)

        return data.slice(startIndex..lastIndex - 1)
    }
}
