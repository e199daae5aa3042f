/*
 * Serves banners from a local cache and fills it from the remote source only when the local source
 * reports null, doing the work on the injected dispatcher. A mutex guards the write and the read
 * of the local source. clear() empties the local source, so the next call fetches from the remote
 * source again.
 */
package co.vellezo.offerwall.data.repo

import co.vellezo.offerwall.data.Banner
import co.vellezo.offerwall.data.source.local.BannerLocalDataSource
import co.vellezo.offerwall.data.source.remote.BannerRemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class BannerRepositoryImpl(
    private val bannerRemoteDataSource: BannerRemoteDataSource,
    private val bannerLocalDataSource: BannerLocalDataSource,
    private val coroutineDispatcher: CoroutineDispatcher
) : BannerRepository {
    private val bannerMutex = Mutex()

    override fun clear() {
        bannerLocalDataSource.clear()
    }

    override suspend fun getBanners(): Result<List<Banner>> {
        // Any exception from either source becomes a failed Result instead of propagating to the
        // caller.
        return runCatching {
            withContext(coroutineDispatcher) {
                if (bannerLocalDataSource.isNull()) {
                    val banners = bannerRemoteDataSource.getBanners()
                    bannerMutex.withLock {
                        bannerLocalDataSource.setBanners(banners)
                    }
                }

                bannerMutex.withLock {
                    bannerLocalDataSource.getBanners()
                }
            }
        }
    }
}
