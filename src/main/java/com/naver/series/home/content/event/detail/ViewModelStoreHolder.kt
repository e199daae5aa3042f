/*
 * Returns the lazily produced owner's ViewModelStore, forcing the owner once and reading the store
 * on each call.
 */
package com.naver.series.home.content.event.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreHolder(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
