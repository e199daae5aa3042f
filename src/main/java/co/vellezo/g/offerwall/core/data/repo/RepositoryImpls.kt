/*
 * Implements the core repositories over local and remote data sources. ParameterRepositoryImpl is
 * the shared state: the other classes read pubId, nUid and store from it, and the config fetch
 * writes nUid and country back into it. Config, assets and campaigns stay in memory after their
 * first load until clear(). Loading campaigns or participating first fetches the config when no
 * nUid is known. Each fetch switches to the injected dispatcher and returns failures in a Result,
 * except the tracking sends, which discard theirs.
 */
package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.core.entity.Completes
import co.vellezo.g.offerwall.core.entity.Participate
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.offerwall.core.CompletesLocalDataSource
import co.vellezo.offerwall.core.CompletesRemoteDataSource
import co.vellezo.offerwall.core.GoogleAdIdRemoteDataSource
import co.vellezo.offerwall.core.ParameterLocalDataSource
import co.vellezo.offerwall.core.ParticipateRemoteDataSource
import co.vellezo.offerwall.core.ParticipateRequest
import co.vellezo.offerwall.core.PubAdsRemoteDataSource
import co.vellezo.offerwall.core.PubAppAssets
import co.vellezo.offerwall.core.PubAppAssetsRemoteDataSource
import co.vellezo.offerwall.core.PubAppConfig
import co.vellezo.offerwall.core.PubAppConfigRemoteDataSource
import co.vellezo.offerwall.core.TabInfoRemoteDataSource
import co.vellezo.offerwall.core.TrackingRemoteDataSource
import co.vellezo.offerwall.core.TrackingRequest
import co.vellezo.offerwall.core.toPubAds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Each property delegates straight to the local data source, so writes are stored there and reads
 * always reflect what is stored.
 */
class ParameterRepositoryImpl(private val localDataSource: ParameterLocalDataSource) : ParameterRepository {
    override var pubId: String by localDataSource::pubId
    override var uid: String? by localDataSource::uid
    override var nUid: String? by localDataSource::nUid
    override var nAdvertisingId: String? by localDataSource::nAdvertisingId
    override var moduleSdkVer: String? by localDataSource::moduleSdkVer
    override var store: String? by localDataSource::store
    override var locale: String? by localDataSource::locale
    override var country: String? by localDataSource::country
    override var tester: Boolean by localDataSource::tester
    override val isTester: Boolean get() = tester
    /**
     * Constant sent as the platform parameter.
     */
    override val platform: String = "android"
    override val osVersion: String? get() = deviceOsVersion
    override val sdkVer: String? get() = moduleSdkVer
    /**
     * A new CoreSession is built on every read, so a session object held by a caller does not
     * follow later changes.
     */
    override val session: CoreSession get() = CoreSession(localDataSource.sessionId, localDataSource.tabSlug)

    override fun createSession() {
        // Replaces any previous id; the tab slug set by openRequest is kept.
        localDataSource.sessionId = localDataSource.newSessionId()
    }

    override fun clearSession() {
        // Clears both, so session reads as (null, null) until createSession runs.
        localDataSource.sessionId = null
        localDataSource.tabSlug = null
    }

    override fun openRequest(slug: String?) {
        localDataSource.tabSlug = slug
    }
}

/**
 * Fetched once and kept; a forced fetch or a missing nUid asks again. The answer's nUid becomes
 * the user's.
 */
class PubAppConfigRepositoryImpl(
    private val remoteDataSource: PubAppConfigRemoteDataSource,
    private val parameterRepository: ParameterRepository,
    private val dispatcher: CoroutineDispatcher,
) : PubAppConfigRepository {
    /**
     * Null until the first successful fetch, and again after clear.
     */
    private var config: PubAppConfig? = null

    override suspend fun getPubAppConfig(force: Boolean): Result<PubAppConfig> = runCatching {
        withContext(dispatcher) {
            // The cached config is reused only when the call is not forced and an nUid is known.
            // For example, a cached config with nUid null is fetched again even when force is
            // false. A failed remote call leaves the cache and the parameters unchanged and comes
            // back as a failed Result.
            config?.takeIf { !force && parameterRepository.nUid != null } ?: remoteDataSource
                .getPubAppConfig(parameterRepository.pubId, parameterRepository.uid)
                .also { loaded ->
                    loaded.nUid?.let { parameterRepository.nUid = it }
                    // Null fields in the answer keep the previously stored values instead of
                    // erasing them.
                    loaded.country?.let { parameterRepository.country = it }
                    // The config is cached only after the parameters have been updated from it.
                    config = loaded
                }
        }
    }

    override fun clear() {
        config = null
    }
}

class PubAppAssetsRepositoryImpl(
    private val remoteDataSource: PubAppAssetsRemoteDataSource,
    private val parameterRepository: ParameterRepository,
    private val dispatcher: CoroutineDispatcher,
) : PubAppAssetsRepository {
    private var assets: PubAppAssets? = null

    override suspend fun getPubAppAssets(): Result<PubAppAssets> = runCatching {
        withContext(dispatcher) {
            // Fetched once and then served from memory until clear; there is no force flag.
            assets ?: remoteDataSource.getPubAppAssets(parameterRepository.pubId).also { assets = it }
        }
    }

    override fun clear() {
        assets = null
    }
}

/**
 * The campaigns open to the user, loaded once per cache clear.
 */
class PubAdsRepositoryImpl(
    private val remoteDataSource: PubAdsRemoteDataSource,
    private val pubAppConfigRepository: PubAppConfigRepository,
    private val pubAppAssetsRepository: PubAppAssetsRepository,
    private val parameterRepository: ParameterRepository,
    private val dispatcher: CoroutineDispatcher,
) : PubAdsRepository {
    /**
     * Null means not loaded since the last clear.
     */
    private var pubAds: List<AOGPubAd>? = null

    override suspend fun getPubAds(): Result<List<AOGPubAd>> = runCatching {
        withContext(dispatcher) {
            pubAds ?: run {
                // The result of this config fetch is not checked. If it fails, the campaign
                // request still goes out with whatever nUid is stored, possibly null.
                if (parameterRepository.nUid == null) pubAppConfigRepository.getPubAppConfig(true)
                // An assets failure aborts the whole load through getOrThrow and leaves the cache
                // empty.
                val assets = pubAppAssetsRepository.getPubAppAssets().getOrThrow()
                // The request carries pubId, nUid and store. The answer's ads, completes and
                // participations are then combined with the OS version, SDK version, assets and
                // tester flag to build the cached list.
                val response = remoteDataSource.getPubAds(parameterRepository.pubId, parameterRepository.nUid, parameterRepository.store)
                toPubAds(
                    response.pubAds, parameterRepository.osVersion, parameterRepository.sdkVer, assets,
                    response.completes, response.participates, parameterRepository.isTester, false,
                ).also { pubAds = it }
            }
        }
    }

    override fun clear() {
        pubAds = null
    }
}

/**
 * The steps the user completed, per campaign; needs the user's nUid.
 */
class CompletesRepositoryImpl(
    private val remoteDataSource: CompletesRemoteDataSource,
    private val localDataSource: CompletesLocalDataSource,
    private val parameterRepository: ParameterRepository,
    private val dispatcher: CoroutineDispatcher,
) : CompletesRepository {
    /**
     * Reads the local copy first and calls the server only when none is stored. That call needs an
     * nUid: without one it fails with IllegalArgumentException inside the Result before any
     * request. The answer is saved locally, so later calls skip the network until clear.
     */
    suspend fun getCompletes(): Result<Completes> = runCatching {
        withContext(dispatcher) {
            localDataSource.completes ?: remoteDataSource.getCompletes(
                parameterRepository.pubId,
                parameterRepository.nUid ?: throw IllegalArgumentException("nUid must not be null"),
            ).also { localDataSource.completes = it }
        }
    }

    override fun clear() {
        localDataSource.completes = null
    }
}

/**
 * Joins a campaign step. The user's nUid is fetched first when it is not known yet.
 */
class ParticipateRepositoryImpl(
    private val remoteDataSource: ParticipateRemoteDataSource,
    private val pubAppConfigRepository: PubAppConfigRepository,
    private val parameterRepository: ParameterRepository,
    private val dispatcher: CoroutineDispatcher,
) : ParticipateRepository {
    override suspend fun requestParticipate(campaignId: Long, campaignSetId: Long, adActionId: Long): Result<Participate> =
        runCatching {
            withContext(dispatcher) {
                // Unlike getPubAds, a failed config fetch here aborts the participation with that
                // failure.
                if (parameterRepository.nUid == null) pubAppConfigRepository.getPubAppConfig(true).getOrThrow()
                remoteDataSource.participate(
                    parameterRepository.pubId,
                    ParticipateRequest(campaignId, campaignSetId, adActionId, parameterRepository.nUid),
                )
            }
        }
}

/**
 * Registers the device's advertising id once the config is known and keeps the server's id for
 * it as nAdvertisingId.
 */
class GoogleAdIdRepositoryImpl(
    private val remoteDataSource: GoogleAdIdRemoteDataSource,
    private val parameterRepository: ParameterRepository,
    private val pubAppConfigRepository: PubAppConfigRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    suspend fun updateAdvertisingId(): Result<String?> = runCatching {
        withContext(dispatcher) {
            // Makes sure the config is loaded; it comes from the cache unless nUid is missing. A
            // failure stops the call before the advertising id is read.
            pubAppConfigRepository.getPubAppConfig().getOrThrow()
            // When the device has no advertising id, the call succeeds with null and registers
            // nothing.
            val advertisingId = remoteDataSource.getAdvertisingId() ?: return@withContext null
            // The stored nAdvertisingId changes only when the server returns one. The call's
            // result is that id, or null.
            remoteDataSource.registerAdvertisingId(parameterRepository.pubId, advertisingId).nAdvertisingId
                ?.also { parameterRepository.nAdvertisingId = it }
        }
    }
}

/**
 * Campaigns of one tab: the open ones first, then those the user already joined.
 */
class TabInfoRepositoryImpl(
    private val remoteDataSource: TabInfoRemoteDataSource,
    private val pubAdsRepository: PubAdsRepository,
    private val pubAdHistoryRepository: PubAdHistoryRepository,
    private val parameterRepository: ParameterRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * The open campaigns are required, so their failure fails the call. A history failure falls
     * back to an empty list.
     */
    suspend fun getTabPubAds(): Result<List<AOGPubAd>> = runCatching {
        withContext(dispatcher) {
            val open = pubAdsRepository.getPubAds().getOrThrow()
            val joined = pubAdHistoryRepository.getPubAdHistories().getOrDefault(emptyList())
            // Joined campaigns whose campaignId already appears among the open ones are dropped,
            // so the open entry wins. For example, open [1, 2] and joined [2, 3] give [1, 2, 3].
            open + joined.filter { j -> open.none { it.campaignId == j.campaignId } }
        }
    }
}

/**
 * Impressions are collected per campaign and sent together; failures are dropped.
 */
class TrackingRepositoryImpl(
    private val trackingRemote: TrackingRemoteDataSource,
    private val parameterRepository: ParameterRepository,
    private val dispatcher: CoroutineDispatcher,
) : TrackingRepository {
    /**
     * Keeps insertion order and is keyed by "campaignId:adActionId:tabSlug", so a repeated
     * impression is kept once, in its first position. A null tab becomes the text "null" in the
     * key.
     */
    private val impressions = LinkedHashMap<String, Map<String, Any?>>()
    private var tabSlug: String? = null
    private var tagSlug: String? = null

    /**
     * Only detail tracking reads these; impressions carry their own tab slug.
     */
    override fun setTrackingParams(tabSlug: String?, tagSlug: String?) {
        this.tabSlug = tabSlug
        this.tagSlug = tagSlug
    }

    @Synchronized
    override fun addImpressionItem(campaignId: Long, adActionId: Long, tabSlug: String?) {
        // getOrPut keeps the first entry, so adding campaign 7, action 3, tab "home" twice queues
        // one item.
        impressions.getOrPut("$campaignId:$adActionId:$tabSlug") {
            mapOf("campaign_id" to campaignId, "ad_action_id" to adActionId, "tab_slug" to tabSlug)
        }
    }

    override suspend fun requestImpressionTracking() {
        // The copy and the clear happen under the same lock that addImpressionItem takes, so an
        // impression added during a send goes into the next batch. If the send fails, this batch
        // is not requeued.
        val items = synchronized(this) { impressions.values.toList().also { impressions.clear() } }
        // Nothing was queued, so no request is made.
        if (items.isEmpty()) return
        send(TrackingRequest("impression", items))
    }

    /**
     * Sent at once, not batched. The tab and tag come from the last setTrackingParams call, and
     * nUid is read at call time.
     */
    override suspend fun requestPubAdDetailTracking(campaignId: Long, adActionId: Long, clientId: String?, inflowDetailType: String?) {
        send(
            TrackingRequest(
                "detail",
                listOf(
                    mapOf(
                        "campaign_id" to campaignId, "ad_action_id" to adActionId, "client_id" to clientId,
                        "inflow_detail_type" to inflowDetailType, "tab_slug" to tabSlug, "tag_slug" to tagSlug,
                        "n_uid" to parameterRepository.nUid,
                    )
                ),
            )
        )
    }

    private suspend fun send(request: TrackingRequest) {
        // Any exception from the request is caught and discarded, so callers never see a tracking
        // error.
        runCatching { withContext(dispatcher) { trackingRemote.track(parameterRepository.pubId, request) } }
    }
}
