/*
 * Contracts of the global core's data layer: request parameters and the session, the app config
 * and assets, the campaign lists and history, the detail, participation and tracking. Most getters
 * return a Result. Cached ones drop their copy on clear(), and force asks past the cache.
 */
package co.vellezo.g.offerwall.core.data.repo

import android.os.Build
import co.vellezo.g.offerwall.core.entity.Participate
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.offerwall.core.PubAppAssets
import co.vellezo.offerwall.core.PubAppConfig

/** The core's session: one per offerwall visit, with the tab it was opened on. */
class CoreSession(val id: String?, val tabSlug: String?)

/**
 * Shared request parameters. The mutable ids come from the host app or from server answers, and
 * the read-only values are derived.
 */
interface ParameterRepository {
    var pubId: String
    var uid: String?
    var nUid: String?
    var nAdvertisingId: String?
    var moduleSdkVer: String?
    var store: String?
    var locale: String?
    var country: String?
    var tester: Boolean
    val isTester: Boolean
    val platform: String
    val osVersion: String?
    val sdkVer: String?
    val session: CoreSession

    /**
     * createSession issues a fresh session id, clearSession drops both the id and the tab, and
     * openRequest records the tab slug that the session then carries.
     */
    fun createSession()
    fun clearSession()
    fun openRequest(slug: String?)
}

interface PubAppConfigRepository {
    suspend fun getPubAppConfig(force: Boolean = false): Result<PubAppConfig>
    fun clear()
}

interface PubAppAssetsRepository {
    suspend fun getPubAppAssets(): Result<PubAppAssets>
    fun clear()
}

interface PubAdsRepository {
    suspend fun getPubAds(): Result<List<AOGPubAd>>
    fun clear()
}

interface PubAdHistoryRepository {
    suspend fun getPubAdHistories(force: Boolean = false): Result<List<AOGPubAd>>
    fun clear()
}

interface PubAdDetailRepository {
    suspend fun getPubAdDetail(campaignId: Long, adActionId: Long?, from: String?): Result<AOGPubAd>
}

interface CompletesRepository {
    fun clear()
}

interface ParticipateRepository {
    suspend fun requestParticipate(campaignId: Long, campaignSetId: Long, adActionId: Long): Result<Participate>
}

interface TrackingRepository {
    /** Sets the tab and tag that the next detail tracking is attributed to. */
    fun setTrackingParams(tabSlug: String?, tagSlug: String?)

    /**
     * Queues one impression per campaign, action and tab; requestImpressionTracking sends the
     * queue later.
     */
    fun addImpressionItem(campaignId: Long, adActionId: Long, tabSlug: String?)

    /** Sends and clears the impressions added so far. */
    suspend fun requestImpressionTracking()

    suspend fun requestPubAdDetailTracking(campaignId: Long, adActionId: Long, clientId: String?, inflowDetailType: String?)
}

/**
 * Release string of the running device's OS, for example "14".
 */
internal val deviceOsVersion: String? get() = Build.VERSION.RELEASE
