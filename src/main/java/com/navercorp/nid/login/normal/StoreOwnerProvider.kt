package com.navercorp.nid.login.normal

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Casts the owner producer's result to a ViewModelStoreOwner
 */
class StoreOwnerProvider(
    private val producer: () -> Any
) : () -> ViewModelStoreOwner {
    /**
     * Throws ClassCastException unless the producer returns a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}
