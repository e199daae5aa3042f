/*
 * Loads the ad history, using the local copy while it is valid and no refresh is forced, and
 * otherwise fetching it remotely and storing it locally. Either way, the data is mapped with app
 * assets and device parameters into AOGPubAd entries. Any exception becomes a failed Result, and
 * clear empties the local history.
 */
package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.offerwall.core.PubAdHistoryLocalDataSource
import co.vellezo.offerwall.core.PubAdHistoryRemoteDataSource
import co.vellezo.offerwall.core.toPubAds
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PubAdHistoryRepositoryImpl constructor(
    private val pubAdHistoryLocalDataSource: PubAdHistoryLocalDataSource,
    private val pubAdHistoryRemoteDataSource: PubAdHistoryRemoteDataSource,
    private val pubAppConfigRepository: PubAppConfigRepository,
    private val pubAppAssetsRepository: PubAppAssetsRepository,
    private val parameterRepository: ParameterRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
) : PubAdHistoryRepository {
    override fun clear() {
        pubAdHistoryLocalDataSource.clear()
    }

    override suspend fun getPubAdHistories(force: Boolean): Result<List<AOGPubAd>> = runCatching {
        withContext(coroutineDispatcher) {
            // Cached history is used while it is present and not expired, unless a refresh is forced
            val response = if (pubAdHistoryLocalDataSource.isValid() && !force) {
                pubAdHistoryLocalDataSource.getPubAdHistory()
                    ?: throw IllegalStateException("PubAdHistoryData should not be null")
            } else {
                // When nUid is unknown, the config is loaded with true and its Result is ignored.
                // nUid is then read again, and the call throws if it is still missing.
                if(parameterRepository.nUid == null) {
                    pubAppConfigRepository.getPubAppConfig(true)
                }

                val nUid = parameterRepository.nUid
                    ?: throw IllegalArgumentException("nUid must not be null")
                val remoteData = pubAdHistoryRemoteDataSource.getPubAdHistory(
                    nUid = nUid,
                    store = parameterRepository.store
                )

                // The remote data is stored before the assets are loaded, so a later failure still
                // leaves the fresh history in place.
                pubAdHistoryLocalDataSource.setPubAdHistory(remoteData)

                remoteData
            }

            // A failed assets Result is rethrown and makes the whole call fail.
            val appAppAssets = pubAppAssetsRepository.getPubAppAssets().getOrThrow()

            toPubAds(
                response.pubAds,
                parameterRepository.osVersion,
                parameterRepository.sdkVer,
                appAppAssets,
                response.completes,
                response.participates,
                parameterRepository.isTester,
                false
            )
        }
    }
}
