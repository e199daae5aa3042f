package com.naver.series.common.manager

/**
 * Pairs a server time with elapsedRealtime taken at the same moment, so later readings can
 * extrapolate.
 */
internal data class ServerTimeSnapshot(
    val serverTimeAtSync: Long,
    val elapsedTimeAtSync: Long,
)
