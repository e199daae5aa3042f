/*
 * Acts as a process-wide facade over the core's parameter repository and five cached repositories.
 * initialize opens the shared preferences once, prepares UidStore, stores the publisher ID and
 * module SDK version, and restores a saved UID. Most properties and setters forward straight to
 * ParameterRepository, and buildUrl appends query parameters read from that same repository.
 * clearRepositoryCaches empties the five cached repositories; setUid2 and clearAll both call it
 * before doing anything else.
 */
package co.vellezo.offerwall.core

import android.content.Context
import android.net.Uri
import co.vellezo.g.offerwall.core.data.repo.CompletesRepository
import co.vellezo.g.offerwall.core.data.repo.ParameterRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdHistoryRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdsRepository
import co.vellezo.g.offerwall.core.data.repo.PubAppAssetsRepository
import co.vellezo.g.offerwall.core.data.repo.PubAppConfigRepository
import co.vellezo.g.offerwall.model.VellezoGlobalServer
import co.vellezo.offerwall.common.di.AOServiceLocatorContext

object VellezoGlobalCore {

    /**
     * Each handle is kept apart from the delegated property of the same name below, and every read
     * of that property goes through the handle's getValue.
     */
    private val parameterRepositoryLazy = AOServiceLocatorContext.serviceLocator.inject(ParameterRepository::class, "")
    private val completesRepositoryLazy = AOServiceLocatorContext.serviceLocator.inject(CompletesRepository::class, "")
    private val pubAdHistoryRepositoryLazy = AOServiceLocatorContext.serviceLocator.inject(PubAdHistoryRepository::class, "")
    private val pubAdsRepositoryLazy = AOServiceLocatorContext.serviceLocator.inject(PubAdsRepository::class, "")
    private val pubAppAssetsRepositoryLazy = AOServiceLocatorContext.serviceLocator.inject(PubAppAssetsRepository::class, "")
    private val pubAppConfigRepositoryLazy = AOServiceLocatorContext.serviceLocator.inject(PubAppConfigRepository::class, "")

    private val parameterRepository by parameterRepositoryLazy
    private val completesRepository by completesRepositoryLazy
    private val pubAdHistoryRepository by pubAdHistoryRepositoryLazy
    private val pubAdsRepository by pubAdsRepositoryLazy
    private val pubAppAssetsRepository by pubAppAssetsRepositoryLazy
    private val pubAppConfigRepository by pubAppConfigRepositoryLazy

    // App-level — delegated to ParameterRepository
    var nUid2: String?
        get() = parameterRepository.nUid
        set(value) { parameterRepository.nUid = value }

    /**
     * Unlike nUid2, this is non-null; initialize sets it, and every read or write goes straight to
     * ParameterRepository's pubId.
     */
    var pubId2: String
        get() = parameterRepository.pubId
        set(value) { parameterRepository.pubId = value }

    /**
     * Stays PRODUCTION until a caller assigns another VellezoGlobalServer value.
     */
    var server: VellezoGlobalServer = VellezoGlobalServer.PRODUCTION

    /**
     * What startAOServiceLocator registers: the core's clients, data sources and repositories.
     */
    val modules get() = globalCoreModules

    /**
     * Synchronized on this object, so concurrent calls run one after another; a later call
     * overwrites the pubId and SDK version but keeps the preferences that are already open.
     */
    @Synchronized
    fun initialize(context: Context, pubId: String, moduleSdkVer: String) {
        val appContext = context.applicationContext

        // The shared preferences are opened only once, under the lock of CorePreferences
        synchronized(CorePreferences) {
            if (CorePreferences.prefs == null) {
                CorePreferences.prefs = appContext.getSharedPreferences(
                    "co.vellezo.core_prefs",
                    Context.MODE_PRIVATE
                )
            }
        }
        // UidStore is set up before the UID check below, because that check reads UidStore.prefs.
        UidStore.initialize(context.applicationContext)

        // pubId2's setter writes into ParameterRepository, so the publisher ID and the SDK version
        // are both held there, not in this object.
        this.pubId2 = pubId
        parameterRepository.moduleSdkVer = moduleSdkVer

        // A UID is restored only when a value was saved under the "uid" key; if none was saved,
        // nothing changes.
        if (UidStore.prefs?.getString("uid", null) != null) {
            UidStore.UID.restore()
        }
    }

    /**
     * Appends six parameters in a fixed order, reading each value at call time; nUid2 and
     * nAdvertisingId are nullable and may be unset before the host assigns them.
     */
    private fun appendCommonParams(builder: Uri.Builder): Uri.Builder = builder
        .appendQueryParameter("pub_id", pubId2)
        .appendQueryParameter("store", parameterRepository.store)
        .appendQueryParameter("locale", parameterRepository.locale)
        .appendQueryParameter("platform", parameterRepository.platform)
        .appendQueryParameter("n_uid", nUid2)
        .appendQueryParameter("n_advertising_id", nAdvertisingId)

    /**
     * Keeps any query the url already has, adds the common parameters, then adds campaign_id,
     * ad_id and tab only for arguments that are not null. Example: with fromAdId = 7 and the rest
     * null, the result ends with ad_id=7 and has no campaign_id or tab parameter.
     */
    fun buildUrl(url: String, fromCampaignId: Long? = null, fromAdId: Long? = null, tab: String? = null): String {
        val uri = Uri.parse(url)
            .buildUpon()
            .let(::appendCommonParams)
            .let { uriBuilder -> fromCampaignId?.let { uriBuilder.appendQueryParameter("campaign_id", it.toString()) } ?: uriBuilder }
            .let { uriBuilder -> fromAdId?.let { uriBuilder.appendQueryParameter("ad_id", it.toString()) } ?: uriBuilder }
            .let { uriBuilder -> tab?.let { uriBuilder.appendQueryParameter("tab", it) } ?: uriBuilder }
            .build()
        return uri.toString()
    }

    /**
     * Like nUid2, this passes through to ParameterRepository, and buildUrl reads it on every call.
     */
    var nAdvertisingId: String?
        get() = parameterRepository.nAdvertisingId
        set(value) { parameterRepository.nAdvertisingId = value }

    /**
     * The caches are cleared before the new UID is stored, so nothing cached earlier survives,
     * even when the same UID is set again.
     */
    fun setUid2(uid: String?) {
        clearRepositoryCaches()
        parameterRepository.uid = uid
    }

    /**
     * Stores the value as given, null included; unlike setUid2, it leaves the repository caches
     * untouched.
     */
    fun setCountry2(country: String?) {
        parameterRepository.country = country
    }

    fun setLocale2(locale: String?) {
        parameterRepository.locale = locale
    }

    fun setStore2(store: String?) {
        parameterRepository.store = store
    }

    fun setTester2(isTester: Boolean) {
        parameterRepository.tester = isTester
    }

    /**
     * Goes beyond clearRepositoryCaches by also emptying CacheStore.cache; parameter and session
     * values are left as they are.
     */
    fun clearAll() {
        clearRepositoryCaches()
        CacheStore.cache.clear()
    }

    /**
     * Only forwards to ParameterRepository, which decides how a session is cleared; startSession
     * below likewise forwards to createSession.
     */
    fun endSession() = parameterRepository.clearSession()

    fun startSession() = parameterRepository.createSession()

    /**
     * The slug, which may be null, goes to openRequest; getCurrentTabSlug reads session.tabSlug
     * from the same repository.
     */
    fun openTab(slug: String?) = parameterRepository.openRequest(slug)

    /**
     * Clears the five cached repositories in a fixed order; the parameter repository is not among
     * them, so IDs, locale and session all survive.
     */
    fun clearRepositoryCaches() {
        completesRepository.clear()
        pubAdHistoryRepository.clear()
        pubAdsRepository.clear()
        pubAppAssetsRepository.clear()
        pubAppConfigRepository.clear()
    }


    /**
     * Returns whatever tabSlug the repository's current session holds, which may be null.
     */
    fun getCurrentTabSlug(): String? = parameterRepository.session.tabSlug

    /**
     * Builds a new combined collection on every call, in this order: crash reporter items, tab
     * items, featured and promoted shelf items, then banner items.
     */
    fun getAllItems() = CrashReporter.items
        .plus(TabItems.items)
        .plus(ShelfItems.featured)
        .plus(ShelfItems.promoted)
        .plus(BannerItems.items)
}
