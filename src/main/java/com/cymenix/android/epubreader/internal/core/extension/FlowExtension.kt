/*
 * Throttles a flow so it emits only the first value of each time window. Each emitted value starts
 * a delay job, and values that arrive while that job is active are dropped.
 */
package com.cymenix.android.epubreader.internal.core.extension

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

internal fun <T> Flow<T>.throttleFirst(windowDuration: Long): Flow<T> {
    // Starts completed so the first value always passes.
    var job: Job = Job().apply { complete() }

    // Cancelling the pending window when upstream ends lets coroutineScope return without waiting
    // out the last delay.
    return onCompletion {
        job.cancel()
    }.run {
        flow {
            coroutineScope {
                collect {
                    // Drop values while the previous throttle window is still running
                    if (job.isActive) return@collect

                    emit(it)
                    // With a 300 ms window, values at 0, 100 and 350 ms emit at 0 and 350 ms.
                    job = launch {
                        delay(windowDuration)
                    }
                }
            }
        }
    }
}
