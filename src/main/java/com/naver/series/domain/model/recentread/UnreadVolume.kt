package com.naver.series.domain.model.recentread

/**
 * How many volumes of the work the user has not read yet.
 */
data class UnreadVolume(
    val volumeCount: Int,
)
