/*
 * Constructs a fresh CompletesRepositoryImpl on each call, resolving its remote and local
 * completes data sources and the parameter repository from the shared service locator.
 */
package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.repo.CompletesRepositoryImpl
import co.vellezo.g.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import kotlinx.coroutines.CoroutineDispatcher

object CompletesRepositoryFactory : () -> CompletesRepositoryImpl {
    override fun invoke(): CompletesRepositoryImpl {
        // The dispatcher is the only dependency looked up by a name, "IO", so this repository gets
        // whichever CoroutineDispatcher the locator binds under that name.
        return CompletesRepositoryImpl(
            remoteDataSource = AOServiceLocatorContext.serviceLocator.get(CompletesRemoteDataSource::class, ""),
            localDataSource = AOServiceLocatorContext.serviceLocator.get(CompletesLocalDataSource::class, ""),
            parameterRepository = AOServiceLocatorContext.serviceLocator.get(ParameterRepository::class, ""),
            dispatcher = AOServiceLocatorContext.serviceLocator.get(CoroutineDispatcher::class, "IO"),
        )
    }
}
