/*
 * Wraps an observer, setting prepared on the first delivered change before forwarding each change.
 */
package com.naver.series.common.livedata

import androidx.lifecycle.Observer

internal class SourceObserverWrapper<T>(
    val observer: Observer<T>
) : Observer<T> {

    var prepared = false

    override fun onChanged(event: T) {
        prepared = true
        observer.onChanged(event)
    }
}
