/*
 * Wraps a function that returns a ViewModelStoreOwner. Each invoke calls that function again, with
 * no caching.
 */
package com.naver.series.feature.locker.rental

import androidx.lifecycle.ViewModelStoreOwner

class PrimaryOwnerProducer<T> (
    private val producer: () -> T
) : () -> T where T : ViewModelStoreOwner {

    override operator fun invoke(): T {
        return producer()
    }
}
