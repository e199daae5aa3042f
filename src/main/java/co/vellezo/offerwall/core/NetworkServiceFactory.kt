/*
 * Builds a new NetworkServiceImpl on each call, backed by the RemoteServiceClient taken from the
 * shared service locator.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext

object NetworkServiceFactory : () -> NetworkServiceImpl {
    override fun invoke(): NetworkServiceImpl {
        return NetworkServiceImpl(
            dependency = AOServiceLocatorContext.serviceLocator.get(RemoteServiceClient::class, ""),
        )
    }
}
