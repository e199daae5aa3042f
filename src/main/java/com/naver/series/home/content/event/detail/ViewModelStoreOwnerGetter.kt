/*
 * Forwards every call to the owner producer without caching, so each call returns what the
 * producer gives.
 */
package com.naver.series.home.content.event.detail

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerGetter(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
