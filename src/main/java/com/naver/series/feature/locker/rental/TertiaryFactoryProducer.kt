/*
 * Chooses the ViewModelProvider.Factory for a ViewModel. It uses the owner's default factory when
 * the owner has one, and otherwise the fragment's own default factory.
 */
package com.naver.series.feature.locker.rental

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class TertiaryFactoryProducer <T> (
    private val fragment: Fragment,
    private val owner: Lazy<T>
) : () -> ViewModelProvider.Factory where T : ViewModelStoreOwner {

    override operator fun invoke(): ViewModelProvider.Factory {
        // The let block yields null for owners that do not implement
        // HasDefaultViewModelProviderFactory, and the elvis operator turns that null into the
        // fragment fallback.
        return owner.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null
        } ?: fragment.defaultViewModelProviderFactory
    }
}
