/*
 * Builds a new ImageServiceImpl on each call, backed by the RemoteServiceClient taken from the
 * shared service locator.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext

object ImageServiceFactory : () -> ImageServiceImpl {
    override fun invoke(): ImageServiceImpl {
        return ImageServiceImpl(
            dependency = AOServiceLocatorContext.serviceLocator.get(RemoteServiceClient::class, ""),
        )
    }
}
