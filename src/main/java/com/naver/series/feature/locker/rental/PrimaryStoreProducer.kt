/*
 * Returns the ViewModelStore of a lazily resolved owner. The first invoke forces the Lazy, and
 * later calls reuse that owner.
 */
package com.naver.series.feature.locker.rental

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class PrimaryStoreProducer<T> (
    private val owner: Lazy<T>
) : () -> ViewModelStore where T : ViewModelStoreOwner {

    override operator fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
