/*
 * Builds a new StorageServiceImpl on each call, backed by the RemoteServiceClient taken from the
 * shared service locator.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext

object StorageServiceFactory : () -> StorageServiceImpl {
    override fun invoke(): StorageServiceImpl {
        return StorageServiceImpl(
            dependency = AOServiceLocatorContext.serviceLocator.get(RemoteServiceClient::class, ""),
        )
    }
}
