/*
 * Builds CreationExtras for a ViewModel lookup. An explicit producer takes priority over the
 * owner's defaults.
 */
package com.navercorp.nid.login.ui.modal

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy
import kotlin.jvm.functions.Function0

class ViewModelsLazyExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: ownerLazy.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
}
