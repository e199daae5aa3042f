/*
 * Samples a shared byte counter once a second and keeps the last ten per-second speeds in KiB.
 */
package com.naver.series.common.download

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.measureSpeed(
        dataSizeRef: Ref.LongRef,
        dataSizePrevRef: Ref.LongRef,
        speedListRef: MutableList<Long>
        ){
    if (!isActive) return

    while (true) {
        delay(1000L)

        val totalDataSize = dataSizeRef.element
        // For example, a counter going from 204800 to 307200 bytes records 100; integer division
        // drops partial KiB.
        val speed = (totalDataSize - dataSizePrevRef.element) / 1024

        speedListRef.add(speed)
        // The window holds at most ten samples, and the oldest is dropped first.
        if (speedListRef.size > 10) {
            speedListRef.removeAt(0)
        }

        dataSizePrevRef.element = totalDataSize

        if (!isActive) return
    }

}
