/*
 * Builds a new CoreServiceImpl on each call, backed by the RemoteServiceClient taken from the
 * shared service locator.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext

object CoreServiceFactory : () -> CoreServiceImpl {
    override fun invoke(): CoreServiceImpl {
        return CoreServiceImpl(
            dependency = AOServiceLocatorContext.serviceLocator.get(RemoteServiceClient::class, ""),
        )
    }
}
