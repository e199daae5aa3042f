/*
 * Connects the global core's data sources to the server and to local state. Each remote source
 * wraps one api call of its service in globalCall, so failures reach callers as
 * VellezoGlobalNetworkException or as the original error. Request parameters, the last history
 * answer and the completes are held in memory, and the user ids are also written to preferences.
 * toPubAds merges a campaign list with completes and participations into the entities the rest of
 * the core works with.
 */
package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.dto.ShowStatus
import co.vellezo.g.offerwall.core.entity.Completes
import co.vellezo.g.offerwall.core.entity.Event
import co.vellezo.g.offerwall.core.entity.Participate
import co.vellezo.g.offerwall.model.entity.AOGParticipateInfo
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.offerwall.common.utils.AOVersion
import java.util.UUID

/**
 * Turns the server's campaigns into AOGPubAds: a tester-only campaign is kept only for testers,
 * one needing a newer OS or SDK is dropped, steps listed in completes are marked done, and the
 * user's participation (if any) is attached. With onlyAttendable, completed and expired campaigns
 * are dropped too.
 */
fun toPubAds(
    pubAds: List<PubAdDto>,
    osVersion: String?,
    sdkVer: String?,
    assets: PubAppAssets,
    completes: Completes,
    participates: List<ParticipateDto>,
    isTester: Boolean,
    onlyAttendable: Boolean,
): List<AOGPubAd> = pubAds
    .filter { it.showStatus != ShowStatus.TESTER || isTester }
    .filter { dto -> dto.targetMinOsVer.isNullOrBlank() || osVersion == null || AOVersion(osVersion) >= AOVersion(dto.targetMinOsVer) }
    .filter { dto -> dto.targetMinSdkVer.isNullOrBlank() || sdkVer == null || AOVersion(sdkVer) >= AOVersion(dto.targetMinSdkVer) }
    .mapNotNull { dto ->
        val viewAssets = dto.viewAssets ?: return@mapNotNull null
        // Steps the server lists as done for this campaign; a campaign missing from completes has
        // none done.
        val done = completes.completes[dto.campaignId].orEmpty()
        // Only the first participation for a campaign is used.
        val participate = participates.firstOrNull { it.campaignId == dto.campaignId }
        val info = participate?.participatedAt?.let { AOGParticipateInfo(it, participate.expireAt) }
        // The participation's expiry wins, otherwise the campaign's end applies. For example, no
        // expireAt but an endAt already past makes the campaign expired, while both null never do.
        // A campaign without viewAssets was already dropped above.
        val expired = (info?.expireAt ?: dto.endAt)?.before(java.util.Date()) == true
        AOGPubAd(
            campaignId = dto.campaignId,
            campaignSetId = dto.campaignSetId,
            adId = dto.adActionId,
            campaignPriority = dto.campaignPriority,
            priority = dto.priority,
            reward = dto.reward,
            viewAssets = viewAssets,
            events = dto.events.map { e ->
                val completed = done.contains(e.step.toLong())
                // A done step is never flagged as expired; only unfinished steps of an expired
                // campaign are.
                Event(e.step, e.title, e.reward, completed, expired && !completed)
            },
            participateInfo = info,
            startAt = dto.startAt,
            endAt = dto.endAt,
            actionUrl = dto.actionUrl,
            conversionDurationInDays = dto.conversionDurationInDays,
            showStatus = dto.showStatus,
        )
    }
    .filter { !onlyAttendable || it.isAttendable }

/**
 * The request parameters of the global core. The user's ids are kept in preferences so they
 * survive a restart; the rest lives as long as the process.
 */
class ParameterLocalDataSource {
    var pubId: String = ""
    var moduleSdkVer: String? = null
    var store: String? = "google"
    var locale: String? = null
    var country: String? = null
    var tester: Boolean = false
    var tabSlug: String? = null
    var sessionId: String? = null

    /**
     * A stored value wins over the in-memory one; before UidStore.prefs is opened, only memory is
     * used.
     */
    var uid: String?
        get() = UidStore.prefs?.getString("uid", null) ?: memoryUid
        set(value) {
            // Kept in memory first so the value reads back even without preferences. Writing null
            // to preferences removes the key, so the getter then falls back to memory, which is
            // also null.
            memoryUid = value
            UidStore.prefs?.edit()?.putString("uid", value)?.apply()
        }
    private var memoryUid: String? = null

    /**
     * Stored under n_uid in the core's preferences, not in the uid store.
     */
    var nUid: String?
        get() = CorePreferences.prefs?.getString("n_uid", null) ?: memoryNUid
        set(value) {
            memoryNUid = value
            CorePreferences.prefs?.edit()?.putString("n_uid", value)?.apply()
        }
    private var memoryNUid: String? = null

    var nAdvertisingId: String?
        get() = CorePreferences.prefs?.getString("n_advertising_id", null) ?: memoryNAdvertisingId
        set(value) {
            memoryNAdvertisingId = value
            CorePreferences.prefs?.edit()?.putString("n_advertising_id", value)?.apply()
        }
    private var memoryNAdvertisingId: String? = null

    /**
     * Only creates an id; it is not stored in sessionId.
     */
    fun newSessionId(): String = UUID.randomUUID().toString()
}

class PubAppConfigRemoteDataSource(private val service: ConfigServiceImpl) {
    suspend fun getPubAppConfig(pubId: String, uid: String?) = globalCall { service.api.getPubAppConfig(pubId, uid) }
}

class PubAppAssetsRemoteDataSource(private val service: ImageServiceImpl) {
    suspend fun getPubAppAssets(pubId: String) = globalCall { service.api.getPubAppAssets(pubId) }
}

class PubAdsRemoteDataSource(private val service: CoreServiceImpl) {
    suspend fun getPubAds(pubId: String, nUid: String?, store: String?) = globalCall { service.api.getPubAds(pubId, nUid, store) }
}

/**
 * pubId is a lambda read on every call, so a publisher id set after this source is made is still
 * used.
 */
class PubAdDetailRemoteDataSource(private val service: CoreServiceImpl, private val pubId: () -> String) {
    suspend fun getPubAdDetail(campaignId: Long, nUid: String?, adId: Long?, store: String?, from: String?) =
        globalCall { service.api.getPubAdDetail(campaignId, pubId(), nUid, adId, store, from) }
}

class PubAdHistoryRemoteDataSource(private val service: SessionServiceImpl, private val pubId: () -> String) {
    suspend fun getPubAdHistory(nUid: String, store: String?) = globalCall { service.api.getPubAdHistory(pubId(), nUid, store) }
}

/**
 * The last history answer, valid for five minutes.
 */
class PubAdHistoryLocalDataSource {
    private var history: PubAdsResponse? = null
    private var savedAt = 0L

    /**
     * Valid for less than five minutes after saving: saved at t, it is valid at t + 299999 ms and
     * not at t + 300000 ms.
     */
    fun isValid(): Boolean = history != null && System.currentTimeMillis() - savedAt < VALID_MILLIS

    fun getPubAdHistory(): PubAdsResponse? = history

    fun setPubAdHistory(response: PubAdsResponse) {
        history = response
        savedAt = System.currentTimeMillis()
    }

    /**
     * savedAt is left unchanged; with history null, isValid is false anyway.
     */
    fun clear() {
        history = null
    }

    companion object {
        private const val VALID_MILLIS = 5 * 60 * 1000L
    }
}

class CompletesRemoteDataSource(private val service: ApiServiceImpl) {
    suspend fun getCompletes(pubId: String, nUid: String) = globalCall { service.api.getCompletes(pubId, nUid) }
}

class CompletesLocalDataSource {
    var completes: Completes? = null
}

class ParticipateRemoteDataSource(private val service: ParticipationServiceImpl) {
    suspend fun participate(pubId: String, request: ParticipateRequest): Participate =
        globalCall { service.api.participate(pubId, request) }
}

/**
 * getAdvertisingId is not suspending and blocks the caller's thread while Play services answers.
 */
class GoogleAdIdRemoteDataSource(private val contextApi: ContextApiImpl, private val service: ApiServiceImpl) {
    fun getAdvertisingId(): String? = contextApi.getAdvertisingId()

    suspend fun registerAdvertisingId(pubId: String, advertisingId: String) =
        globalCall { service.api.registerAdvertisingId(pubId, advertisingId) }
}

class TrackingRemoteDataSource(private val service: NetworkServiceImpl) {
    suspend fun track(pubId: String, request: TrackingRequest) = globalCall { service.api.track(pubId, request) }
}

/**
 * Calls the same pub_ads endpoint as PubAdsRemoteDataSource, but through the storage service
 * group.
 */
class TabInfoRemoteDataSource(private val service: StorageServiceImpl) {
    suspend fun getPubAds(pubId: String, nUid: String?, store: String?) = globalCall { service.api.getPubAds(pubId, nUid, store) }
}
