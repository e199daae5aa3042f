/*
 * Forwards each call to the wrapped producer without caching, so repeated calls may return
 * different owners.
 */
package com.navercorp.nid.login.ui.modal

import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.functions.Function0

class ViewModelsOwnerAltLambda(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
