/*
 * Assembles a fresh PubAdHistoryRepositoryImpl on each call from a local and a remote ad history
 * data source, the publisher-app config, assets and parameter repositories, and the "IO"
 * dispatcher, all taken from the shared service locator.
 */
package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.repo.ParameterRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdHistoryRepositoryImpl
import co.vellezo.g.offerwall.core.data.repo.PubAppAssetsRepository
import co.vellezo.g.offerwall.core.data.repo.PubAppConfigRepository
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import kotlinx.coroutines.CoroutineDispatcher

object PubAdHistoryRepositoryFactory : () -> PubAdHistoryRepositoryImpl {
    override fun invoke(): PubAdHistoryRepositoryImpl {
        // With six dependencies, this is the widest constructor among these factories; every
        // argument is passed by name, so the order here does not have to follow the constructor's.
        return PubAdHistoryRepositoryImpl(
            pubAdHistoryLocalDataSource = AOServiceLocatorContext.serviceLocator.get(PubAdHistoryLocalDataSource::class, ""),
            pubAdHistoryRemoteDataSource = AOServiceLocatorContext.serviceLocator.get(PubAdHistoryRemoteDataSource::class, ""),
            pubAppConfigRepository = AOServiceLocatorContext.serviceLocator.get(PubAppConfigRepository::class, ""),
            pubAppAssetsRepository = AOServiceLocatorContext.serviceLocator.get(PubAppAssetsRepository::class, ""),
            parameterRepository = AOServiceLocatorContext.serviceLocator.get(ParameterRepository::class, ""),
            coroutineDispatcher = AOServiceLocatorContext.serviceLocator.get(CoroutineDispatcher::class, "IO"),
        )
    }
}
