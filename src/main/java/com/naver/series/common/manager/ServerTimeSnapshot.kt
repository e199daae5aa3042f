package com.naver.series.common.manager

/**
 * The server time at the last sync together with the device's elapsed realtime at that moment, so
 * the current server time can be derived without asking again.
 */
internal data class ServerTimeSnapshot(
    val serverTimeAtSync: Long,
    val elapsedTimeAtSync: Long,
)
