/*
 * Resolves a ViewModelStore lazily by calling the owner producer on every invoke and reading that
 * owner's store.
 */
package com.naver.series.end

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** @suppress */
internal class OwnerStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
        Function0<ViewModelStore> {
    override fun invoke() = ownerProducer().viewModelStore
}
