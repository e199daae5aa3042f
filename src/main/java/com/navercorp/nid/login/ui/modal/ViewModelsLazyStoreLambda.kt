/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving that owner on the first
 * invoke only.
 */
package com.navercorp.nid.login.ui.modal

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy
import kotlin.jvm.functions.Function0

class ViewModelsLazyStoreLambda(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
