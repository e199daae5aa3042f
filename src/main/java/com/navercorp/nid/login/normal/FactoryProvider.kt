/*
 * Chooses a ViewModel factory lazily: the owner's default factory when the owner offers one,
 * otherwise the fragment's own default.
 */
package com.navercorp.nid.login.normal

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Provides the owner's default factory, falling back to the fragment's default factory
 */
class FactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The first read of ownerLazy.value resolves the owner; an owner without
        // HasDefaultViewModelProviderFactory yields null here.
        return (ownerLazy.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
