package com.naver.series.feature.viewer.novel.viewmodel

object EndViewSeedController {
    // Advances the seed index, wrapping back to 0 once it passes maxSeedIndex.
    fun nextSeedIndex(currentSeedIndex: Int, maxSeedIndex: Int): Int {
        // A zero or negative maximum keeps the index pinned at 0.
        if (maxSeedIndex <= 0) return 0
        val next = currentSeedIndex + 1
        return if (next > maxSeedIndex) 0 else next
    }
}
