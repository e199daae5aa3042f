/*
 * Makes a new PubAdDetailRepositoryImpl on each call, pairing the ad detail remote data source
 * with the publisher-app assets and parameter repositories from the shared service locator.
 */
package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.repo.ParameterRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdDetailRepositoryImpl
import co.vellezo.g.offerwall.core.data.repo.PubAppAssetsRepository
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import kotlinx.coroutines.CoroutineDispatcher

object PubAdDetailRepositoryFactory : () -> PubAdDetailRepositoryImpl {
    override fun invoke(): PubAdDetailRepositoryImpl {
        // The dispatcher is passed as coroutineDispatcher rather than dispatcher as in most
        // factories here, and it is the CoroutineDispatcher bound under "IO".
        return PubAdDetailRepositoryImpl(
            pubAdDetailRemoteDataSource = AOServiceLocatorContext.serviceLocator.get(PubAdDetailRemoteDataSource::class, ""),
            pubAppAssetsRepository = AOServiceLocatorContext.serviceLocator.get(PubAppAssetsRepository::class, ""),
            parameterRepository = AOServiceLocatorContext.serviceLocator.get(ParameterRepository::class, ""),
            coroutineDispatcher = AOServiceLocatorContext.serviceLocator.get(CoroutineDispatcher::class, "IO"),
        )
    }
}
