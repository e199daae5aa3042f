/*
 * Assembles a fresh GoogleAdIdRepositoryImpl on each call from the Google ad ID remote data
 * source, the parameter and publisher-app config repositories, and a dispatcher, all taken from
 * the service locator.
 */
package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.repo.GoogleAdIdRepositoryImpl
import co.vellezo.g.offerwall.core.data.repo.ParameterRepository
import co.vellezo.g.offerwall.core.data.repo.PubAppConfigRepository
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import kotlinx.coroutines.CoroutineDispatcher

object GoogleAdIdRepositoryFactory : () -> GoogleAdIdRepositoryImpl {
    override fun invoke(): GoogleAdIdRepositoryImpl {
        // Only the dispatcher lookup names a binding, "IO", so the repository's coroutine work
        // runs on the dispatcher registered under that name.
        return GoogleAdIdRepositoryImpl(
            remoteDataSource = AOServiceLocatorContext.serviceLocator.get(GoogleAdIdRemoteDataSource::class, ""),
            parameterRepository = AOServiceLocatorContext.serviceLocator.get(ParameterRepository::class, ""),
            pubAppConfigRepository = AOServiceLocatorContext.serviceLocator.get(PubAppConfigRepository::class, ""),
            dispatcher = AOServiceLocatorContext.serviceLocator.get(CoroutineDispatcher::class, "IO"),
        )
    }
}
