/*
 * Creates a new TabInfoRepositoryImpl on each call, combining the tab info remote data source with
 * the publisher ads, publisher ad history and parameter repositories obtained from the shared
 * service locator.
 */
package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.repo.ParameterRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdHistoryRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdsRepository
import co.vellezo.g.offerwall.core.data.repo.TabInfoRepositoryImpl
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import kotlinx.coroutines.CoroutineDispatcher

object TabInfoRepositoryFactory : () -> TabInfoRepositoryImpl {
    override fun invoke(): TabInfoRepositoryImpl {
        // Ads and ad history arrive as repository interfaces rather than data sources, so this
        // repository reads through whatever those bindings supply; the dispatcher is the one named
        // "IO".
        return TabInfoRepositoryImpl(
            remoteDataSource = AOServiceLocatorContext.serviceLocator.get(TabInfoRemoteDataSource::class, ""),
            pubAdsRepository = AOServiceLocatorContext.serviceLocator.get(PubAdsRepository::class, ""),
            pubAdHistoryRepository = AOServiceLocatorContext.serviceLocator.get(PubAdHistoryRepository::class, ""),
            parameterRepository = AOServiceLocatorContext.serviceLocator.get(ParameterRepository::class, ""),
            dispatcher = AOServiceLocatorContext.serviceLocator.get(CoroutineDispatcher::class, "IO"),
        )
    }
}
