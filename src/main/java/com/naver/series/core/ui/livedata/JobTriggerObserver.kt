/*
 * Forwards each change to the wrapped observer only while ready is true; changes arriving earlier
 * are dropped, not queued.
 */
package com.naver.series.core.ui.livedata

import androidx.lifecycle.Observer

class JobTriggerObserver<T>(private val observer: Observer<in T>, private var ready: Boolean) : Observer<T> {
  fun setReady(ready: Boolean) {
    this.ready = ready
  }

  override fun onChanged(value: T) {
    if (ready) {
      observer.onChanged(value)
    }
  }
}
