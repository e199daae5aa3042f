/*
 * Builds the offerwall's data sources and repositories on demand and hands out one shared instance
 * of each. Every component sits behind a lazy delegate. The first read of a getter runs its block,
 * which reads its dependencies through their own getters, so the graph is created in dependency
 * order with no explicit setup call. The ads repository receives the same banner repository
 * instance that callers get.
 */
package co.vellezo.offerwall.di.locator

import co.vellezo.offerwall.api.LogicListApi
import co.vellezo.offerwall.data.repo.AdsRepository
import co.vellezo.offerwall.data.repo.AdsRepositoryImpl
import co.vellezo.offerwall.data.repo.BannerRepositoryImpl
import co.vellezo.offerwall.data.repo.TrackingRepository
import co.vellezo.offerwall.data.repo.TrackingRepositoryImpl
import co.vellezo.offerwall.data.source.local.AdsLocalDataSource
import co.vellezo.offerwall.data.source.local.AdsLocalDataSourceImpl
import co.vellezo.offerwall.data.source.local.BannerLocalDataSource
import co.vellezo.offerwall.data.source.local.BannerLocalDataSourceImpl
import co.vellezo.offerwall.data.source.remote.AdsRemoteDataSource
import co.vellezo.offerwall.data.source.remote.AdsRemoteDataSourceImpl
import co.vellezo.offerwall.data.source.remote.BannerRemoteDataSourceImpl
import co.vellezo.offerwall.data.source.remote.EventRemoteDataSource
import co.vellezo.offerwall.data.source.remote.EventRemoteDataSourceImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

// 서비스로케이터
internal object ServiceLocator {

    /**
     * One IO dispatcher is passed to both the banner and ads repositories.
     */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * lazy defaults to synchronized mode, so concurrent first reads still create a single
     * instance.
     */
    private val eventRemoteDataSourceLazy = lazy { EventRemoteDataSourceImpl() }
    private val trackingRepositoryLazy =
        lazy { TrackingRepositoryImpl(eventRemoteDataSource) }

    private val adsRemoteDataSourceLazy =
        lazy { AdsRemoteDataSourceImpl(LogicListApi) }
    private val adsLocalDataSourceLazy =
        lazy { AdsLocalDataSourceImpl() }

    private val bannerRemoteDataSourceLazy =
        lazy { BannerRemoteDataSourceImpl(LogicListApi) }
    private val bannerLocalDataSourceLazy =
        lazy { BannerLocalDataSourceImpl() }

    private val bannerRepositoryLazy =
        lazy { BannerRepositoryImpl(bannerRemoteDataSource, bannerLocalDataSource, ioDispatcher) }
    /**
     * Its first access also builds the banner repository and all four ads and banner data sources
     * if they are not built yet.
     */
    private val adsRepositoryLazy =
        lazy {
            AdsRepositoryImpl(
                adsRemoteDataSource,
                adsLocalDataSource,
                bannerRepository,
                ioDispatcher
            )
        }

    /**
     * Getters hide the Lazy wrappers; each read after the first returns the cached object.
     */
    private val eventRemoteDataSource: EventRemoteDataSource get() = eventRemoteDataSourceLazy.value

    private val adsRemoteDataSource: AdsRemoteDataSource get() = adsRemoteDataSourceLazy.value
    private val adsLocalDataSource: AdsLocalDataSource get() = adsLocalDataSourceLazy.value

    private val bannerRemoteDataSource: BannerRemoteDataSourceImpl get() = bannerRemoteDataSourceLazy.value
    private val bannerLocalDataSource: BannerLocalDataSource get() = bannerLocalDataSourceLazy.value

    /**
     * Exposed as the concrete class, unlike adsRepository and trackingRepository, which are typed
     * by interface.
     */
    val bannerRepository: BannerRepositoryImpl get() = bannerRepositoryLazy.value
    val adsRepository: AdsRepository get() = adsRepositoryLazy.value

    val trackingRepository: TrackingRepository get() = trackingRepositoryLazy.value
}
