/*
 * Resolves the lazy owner on first use and returns its ViewModelStore, so the store follows
 * whichever owner the lazy produced.
 */
package com.navercorp.nid.login.ui.modal

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy
import kotlin.jvm.functions.Function0

class ViewModelsLazyStoreAltLambda(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
