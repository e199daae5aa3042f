/*
 * Supplies a ViewModelStore on demand: each invoke calls the owner producer again and returns that
 * owner's current viewModelStore.
 */
package com.naver.series.end

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class NormalContentsEndFragmentViewModelStoreProducer(private val ownerProducer : () -> ViewModelStoreOwner) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
