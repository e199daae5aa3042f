/*
 * Builds a new ApiServiceImpl on each call, backed by the ApiServiceClient taken from the shared
 * service locator.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext

object ApiServiceFactory : () -> ApiServiceImpl {
    override fun invoke(): ApiServiceImpl {
        return ApiServiceImpl(
            dependency = AOServiceLocatorContext.serviceLocator.get(ApiServiceClient::class, ""),
        )
    }
}
