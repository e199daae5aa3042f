/*
 * Builds a new ParticipationServiceImpl on each call around the ApiServiceClient from the service
 * locator, as ApiServiceFactory does.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext

object ParticipationServiceFactory : () -> ParticipationServiceImpl {
    override fun invoke(): ParticipationServiceImpl {
        return ParticipationServiceImpl(
            dependency = AOServiceLocatorContext.serviceLocator.get(ApiServiceClient::class, ""),
        )
    }
}
