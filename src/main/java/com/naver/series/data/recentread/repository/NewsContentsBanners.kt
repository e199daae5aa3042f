package com.naver.series.data.recentread.repository

/**
 * Holds two banner lists; neither list's element type is constrained.
 */
data class NewsContentsBanners(
    val original: List<Any>,
    val shuffled: List<Any>
)
