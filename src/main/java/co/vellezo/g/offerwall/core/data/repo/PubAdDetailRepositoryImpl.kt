/*
 * Fetches the detail of one ad for a campaign on the injected dispatcher and maps the remote
 * response, device parameters and app assets into a single AOGPubAd. Any exception thrown along
 * the way becomes a failed Result.
 */
package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.offerwall.core.PubAdDetailRemoteDataSource
import co.vellezo.offerwall.core.toPubAds
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PubAdDetailRepositoryImpl constructor(
    private val pubAdDetailRemoteDataSource: PubAdDetailRemoteDataSource,
    private val pubAppAssetsRepository: PubAppAssetsRepository,
    private val parameterRepository: ParameterRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
) : PubAdDetailRepository {
    override suspend fun getPubAdDetail(
        campaignId: Long,
        adId: Long?,
        from: String?
    ): Result<AOGPubAd> = runCatching {
        withContext(coroutineDispatcher) {
            val nUid = parameterRepository.nUid
            val store = parameterRepository.store

            // A failed assets Result is rethrown here, so the remote request is never made.
            val appAppAssets =
                pubAppAssetsRepository.getPubAppAssets().getOrThrow()
            val response = pubAdDetailRemoteDataSource.getPubAdDetail(
                campaignId, nUid, adId, store, from
            )

            // The single optional participate is wrapped as a list, and first() throws if the
            // mapping returns nothing, which also becomes a failed Result.
            toPubAds(
                response.pubAds,
                parameterRepository.osVersion,
                parameterRepository.sdkVer,
                appAppAssets,
                response.completes,
                listOfNotNull(response.participate),
                parameterRepository.isTester,
                false
            ).first()
        }
    }
}
