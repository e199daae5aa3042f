/*
 * Creates a new ContextApiImpl on each call, wrapping the Android context that aoAndroidContext
 * returns.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.aoAndroidContext

object ContextApiFactory : () -> ContextApiImpl {
    override fun invoke(): ContextApiImpl {
        return ContextApiImpl(
            context = aoAndroidContext(),
        )
    }
}
