/*
 * Forwards each change to the wrapped observer and records that one has arrived; the flag never
 * resets.
 */
package com.naver.series.core.ui.livedata

import androidx.lifecycle.Observer

class SourceObserverWrapper<T>(private val observer: Observer<in T>) : Observer<T> {
  private var delivered: Boolean = false
  fun isDelivered(): Boolean {
    return delivered
  }

  override fun onChanged(value: T) {
    delivered = true
    observer.onChanged(value)
  }
}
