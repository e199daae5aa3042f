/*
 * Builds a fresh TrackingRepositoryImpl on each call from the locator's tracking remote data
 * source, the parameter repository and the CoroutineDispatcher registered under the "IO" name.
 */
package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.repo.ParameterRepository
import co.vellezo.g.offerwall.core.data.repo.TrackingRepositoryImpl
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import kotlinx.coroutines.CoroutineDispatcher

object TrackingRepositoryFactory : () -> TrackingRepositoryImpl {
    override fun invoke(): TrackingRepositoryImpl {
        // The remote source goes in as trackingRemote, this constructor's own parameter name,
        // rather than the remoteDataSource used by other factories here.
        return TrackingRepositoryImpl(
            trackingRemote = AOServiceLocatorContext.serviceLocator.get(TrackingRemoteDataSource::class, ""),
            parameterRepository = AOServiceLocatorContext.serviceLocator.get(ParameterRepository::class, ""),
            dispatcher = AOServiceLocatorContext.serviceLocator.get(CoroutineDispatcher::class, "IO"),
        )
    }
}
