/*
 * Supplies the CreationExtras for creating a ViewModel, and prefers an explicit extras producer
 * over the owner's defaults.
 */
package com.naver.series.feature.locker.rental

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class SecondaryExtrasProducer<T> (
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<T>
) : () -> CreationExtras where T : ViewModelStoreOwner {

    override operator fun invoke(): CreationExtras {
        // The lazy owner is resolved only when no producer was given. Owners without a default
        // factory yield CreationExtras.Empty.
        return extrasProducer?.invoke() ?: owner.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        }
    }
}
