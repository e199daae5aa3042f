package com.cymenix.android.epubreader.internal.library

import android.os.Handler
import android.os.Looper

/**
 * A lightweight debouncer for running actions after a delay.
 *
 * When [run] is called, any pending action is removed and the new one is scheduled
 * to execute after [debounceMilliSeconds]. This ensures that only the last call within the
 * delay window is executed.
 *
 * @param debounceMilliSeconds The delay in milliseconds before executing the action.
 */
internal class DebounceRunner(private val debounceMilliSeconds: Long) {

  /**
   * Bound to the main looper, so actions run on the main thread whichever thread calls run.
   */
  private val handler = Handler(Looper.getMainLooper())

  /**
   * Schedules [action] to run after [debounceMilliSeconds], cancelling any pending one.
   */
  fun run(action: () -> Unit) {
    // A null token removes every pending callback on this handler, so only the newest action
    // survives.
    handler.removeCallbacksAndMessages(null)
    handler.postDelayed(action, debounceMilliSeconds)
  }

  /**
   * Cancels any scheduled action.
   */
  fun cancel() {
    handler.removeCallbacksAndMessages(null)
  }
}
