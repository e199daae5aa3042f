/*
 * Takes uncaught exceptions from the coroutines launched with it and passes each one to
 * NidNelo.error, tagged with the NidSelectSimpleIdActivityViewModel name, instead of the default
 * crash handling.
 */
package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class NidSelectSimpleIdExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        NidNelo.error("NidSelectSimpleIdActivityViewModel", exception)
    }
}
