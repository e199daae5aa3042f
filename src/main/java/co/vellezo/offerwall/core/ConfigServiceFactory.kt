/*
 * Builds a new ConfigServiceImpl on each call, backed by the RemoteServiceClient taken from the
 * shared service locator.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext

object ConfigServiceFactory : () -> ConfigServiceImpl {
    override fun invoke(): ConfigServiceImpl {
        return ConfigServiceImpl(
            dependency = AOServiceLocatorContext.serviceLocator.get(RemoteServiceClient::class, ""),
        )
    }
}
