package com.cymenix.android.epubreader.internal.library.extension

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * Emits the first item immediately and suppresses emissions
 * for a fixed duration (throttling window).
 *
 * Example:
 * - If window = 300ms, only the first event in each 300ms interval is emitted.
 *
 * @param windowDuration The throttle interval in milliseconds.
 */
internal fun <T> Flow<T>.throttleFirst(windowDuration: Long): Flow<T> {
  // Currently running throttling job
  var job: Job = Job().apply { complete() }

  return onCompletion { job.cancel() }.run { // Ensure job is cancelled when the upstream completes
    flow {
      // The scope ties the window job to this collection, so its delay ends when collection ends.
      coroutineScope {
        collect { upstream ->
          if (job.isActive) return@collect

          emit(upstream)
          // The job only marks the window. With windowDuration 300, items at 0, 100 and 350 ms
          // emit only at 0 and 350.
          job = launch { delay(windowDuration) }
        }
      }
    }
  }
}
