/*
 * Wraps an observer, forwarding changes only while its mutable ready flag is true.
 */
package com.naver.series.common.livedata

import androidx.lifecycle.Observer

internal class JobTriggerObserver<T>(
    val observer: Observer<T>,
    var ready: Boolean
) : Observer<T> {

    override fun onChanged(event: T) {
        if (ready) observer.onChanged(event)
    }
}
