/*
 * Constructs a new ParticipateRepositoryImpl on every call, resolving its participate remote data
 * source and its publisher-app config and parameter repositories from the shared service locator.
 */
package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.repo.ParameterRepository
import co.vellezo.g.offerwall.core.data.repo.ParticipateRepositoryImpl
import co.vellezo.g.offerwall.core.data.repo.PubAppConfigRepository
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import kotlinx.coroutines.CoroutineDispatcher

object ParticipateRepositoryFactory : () -> ParticipateRepositoryImpl {
    override fun invoke(): ParticipateRepositoryImpl {
        // The repositories are resolved through the locator rather than built here, so each one
        // comes from whatever the locator binds for that interface; the dispatcher is the one
        // named "IO".
        return ParticipateRepositoryImpl(
            remoteDataSource = AOServiceLocatorContext.serviceLocator.get(ParticipateRemoteDataSource::class, ""),
            pubAppConfigRepository = AOServiceLocatorContext.serviceLocator.get(PubAppConfigRepository::class, ""),
            parameterRepository = AOServiceLocatorContext.serviceLocator.get(ParameterRepository::class, ""),
            dispatcher = AOServiceLocatorContext.serviceLocator.get(CoroutineDispatcher::class, "IO"),
        )
    }
}
