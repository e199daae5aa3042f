/*
 * Delegates directly to the given owner producer on every call, keeping no result between calls.
 */
package com.navercorp.nid.login.ui.modal

import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.functions.Function0

class ViewModelsOwnerLambda(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
