package com.navercorp.nid.login.normal

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Provides the ViewModelStore of the lazily resolved owner
 */
class StoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * Reading the value resolves the lazy owner on the first call only.
     */
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
