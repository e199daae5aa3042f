/*
 * Builds a new SessionServiceImpl on each call, backed by the RemoteServiceClient taken from the
 * shared service locator.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext

object SessionServiceFactory : () -> SessionServiceImpl {
    override fun invoke(): SessionServiceImpl {
        return SessionServiceImpl(
            dependency = AOServiceLocatorContext.serviceLocator.get(RemoteServiceClient::class, ""),
        )
    }
}
