/*
 * Holds the offerwall SDK's process-wide state in one singleton and routes its entry points. init
 * stores a weak application context, starts the service locator and global core, builds the
 * parameters and registers an install receiver. showOfferwall clears caches and starts a new
 * session. It then either opens the list activity directly, or first fetches an ad (and, for
 * multi-reward ads, the config and ad detail) and launches the list with extras. Changing the
 * server swaps the URL info, clears caches and pushes the new server to the global core. init must
 * run before most members are used, because params and the injected repositories are only ready
 * after it.
 */
package co.vellezo.offerwall

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.view.Gravity

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat

import co.vellezo.offerwall.core.VellezoGlobalCore
import co.vellezo.g.offerwall.core.data.repo.PubAdDetailRepository
import co.vellezo.g.offerwall.core.data.repo.PubAppConfigRepository
import co.vellezo.g.offerwall.core.data.repo.TrackingRepository
import co.vellezo.g.offerwall.model.VellezoGlobalServer
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.offerwall.api.LogicApi
import co.vellezo.offerwall.api.LogicListApi
import co.vellezo.offerwall.api.PostbackApi
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.common.di.startAOServiceLocator
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.repo.AdsRepository
import co.vellezo.offerwall.data.repo.BannerRepository
import co.vellezo.offerwall.data.source.AdRepository
import co.vellezo.offerwall.data.source.local.InstallPackages
import co.vellezo.offerwall.data.source.local.MemoryCacheAdDataSource
import co.vellezo.offerwall.data.source.remote.CSServerAdDataSource
import co.vellezo.offerwall.di.locator.ServiceLocator
import co.vellezo.offerwall.lumberjack.AOLumberjack
import co.vellezo.offerwall.module.PubAppModule
import co.vellezo.offerwall.networks.UriHandler
import co.vellezo.offerwall.receivers.InstallReceiver
import co.vellezo.offerwall.ui.DefaultErrorView
import co.vellezo.offerwall.ui.DefaultNetworkErrorView
import co.vellezo.offerwall.ui.DetailFrom
import co.vellezo.offerwall.ui.activity.VellezoDialogActivity
import co.vellezo.offerwall.ui.activity.OfwDetailWebViewActivity
import co.vellezo.offerwall.ui.activity.OfwListActivity
import co.vellezo.offerwall.ui.activity.OfwSupportActivity
import co.vellezo.offerwall.ui.base.detail.DefaultOfwDetailFragment
import co.vellezo.offerwall.ui.base.list.DefaultOfwListFragment
import co.vellezo.offerwall.ui.base.listpager.DefaultOfwListPagerFragment
import co.vellezo.offerwall.utils.VellezoLogger

import com.google.gson.GsonBuilder

import java.io.IOException
import java.lang.ref.WeakReference
import java.security.InvalidParameterException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

import retrofit2.HttpException

/**
 * Single shared instance, so every caller sees the same context, parameters, listeners, session
 * and coroutine scope.
 */
object VellezoInternal : IVellezo {

    var isReady: Boolean = false
    var dark: Boolean = false
    /**
     * Set to the ad fetched when showOfferwall is given an ad id, and overwritten by each such
     * fetch.
     */
    var currentAd: Ad? = null
    var activity: AppCompatActivity? = null
        private set
    /**
     * Holds the application context weakly. Whether this is assigned is what isInitialized and
     * shared test, so init sets it before anything that reads appContext.
     */
    private lateinit var applicationContext: WeakReference<Context>
    /**
     * Assigned in configureParams. The birth year, gender and uid setters do nothing until then,
     * but setAppId and logDebugInfo read it directly and throw if it is unassigned.
     */
    lateinit var params: VellezoParameters
    override var offerwallListener: VellezoOfferwallListener? = null
    var loginListener: LoginListener? = null
    var lifeCycleListener: LifeCycleListener? = null
    private var installReceiver: InstallReceiver? = null
    var testMode: Boolean = false
        set(value) {
            // Every assignment is mirrored into the global core, so both sides agree on test mode.
            field = value
            VellezoGlobalCore.setTester2(value)
        }
    /**
     * When set, the module overrides several class fields below. Each getter returns the module's
     * class if non-null and otherwise the backing field, checked on every read. For example,
     * interstitialClass returns the module's myPageFragmentClass.
     */
    var pubAppModule: PubAppModule? = null
    var adDetailClass: Class<*>? = null
        get() = pubAppModule?.multiRewardDetailFragmentClass ?: field
        private set
    var interstitialClass: Class<*>? = null
        get() = pubAppModule?.myPageFragmentClass ?: field
        private set
    var rewardClass: Class<*>? = null
        get() = pubAppModule?.videoDetailFragmentClass ?: field
        private set
    var listPagerFragmentClass: Class<*> = DefaultOfwListPagerFragment::class.java
        get() = pubAppModule?.listPagerFragmentClass ?: field
    var listFragmentClass: Class<*> = DefaultOfwListFragment::class.java
        get() = pubAppModule?.listFragmentClass ?: field
    /**
     * Unlike its neighbours, this field has no module override and returns whatever was last
     * assigned; the same holds for webViewClass.
     */
    var detailFragmentClass: Class<*> = DefaultOfwDetailFragment::class.java
    var webViewClass: Class<*> = OfwDetailWebViewActivity::class.java
    var detailWebViewClass: Class<*> = OfwDetailWebViewActivity::class.java
        get() = pubAppModule?.detailWebActivityClass ?: field
        private set
    var supportActivityClass: Class<*> = OfwSupportActivity::class.java
        get() = pubAppModule?.helpWebActivityClass ?: field
        private set
    var networkErrorViewClass: Class<*> = DefaultNetworkErrorView::class.java
        get() = pubAppModule?.networkErrorViewClass ?: field
        private set
    var errorViewClass: Class<*> = DefaultErrorView::class.java
        get() = pubAppModule?.errorViewClass ?: field
        private set
    var rewardLabel: String = "리워드"
    var extraLabel: String = ""
    var contactLabel: String = "이용문의"
    var viewGravity: Int = Gravity.CENTER
    private var iconResId: Int = R.drawable.ic_cash_yellow
    var drawable: Drawable? = null

    var server: Server = Server.Production
        set(value) {
            // Assigning the current value returns early, so caches and endpoints are reset only on
            // a real change. onServerChanged runs before applyServer, so the local URL info and
            // caches switch first, then the global core's server.
            if (field == value) return
            field = value
            onServerChanged()
            applyServer(value)
        }
    /**
     * Derived from server in onServerChanged. It starts at production values, and init pushes its
     * endpoint to the logger.
     */
    var urlInfo: Constants.UrlInfo = Constants.productionUrlInfo
        private set

    /**
     * Because this is a SupervisorJob, one failing child doesn't cancel the others. No dispatcher
     * is given, so launched coroutines run on Dispatchers.Default.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(job)

    /**
     * These resolve lazily from the service locator started in setVellezoGlobalInitialize. Touching
     * them before init has run can fail.
     */
    private val pubAdDetailRepository: PubAdDetailRepository by AOServiceLocatorContext.serviceLocator.inject(PubAdDetailRepository::class, "")
    private val pubAppConfigRepository: PubAppConfigRepository by AOServiceLocatorContext.serviceLocator.inject(PubAppConfigRepository::class, "")
    val trackingRepository: TrackingRepository by AOServiceLocatorContext.serviceLocator.inject(TrackingRepository::class, "")
    /**
     * Resolved on first use rather than when the object is created, so the first clearCaches call
     * creates it; the same applies to adsRepository.
     */
    private val bannerRepository: BannerRepository by lazy { ServiceLocator.bannerRepository }
    private val adsRepository: AdsRepository by lazy { ServiceLocator.adsRepository }
    /**
     * Built once from a memory cache and a remote source. setUid marks its cache dirty and
     * clearCaches empties it.
     */
    val adRepository: AdRepository by lazy {
        AdRepository(
            MemoryCacheAdDataSource(),
            CSServerAdDataSource()
        )
    }
    /**
     * showContact uses its contactLabel as the in-app browser title.
     */
    var config: VellezoConfig = VellezoConfig()

    /**
     * Tab and tag the list showed when a detail page was opened from it; dropped once the list is
     * showing again.
     */
    val listReturnState = ListReturnState()

    class ListReturnState {
        var tabSlug: String? = null
            private set
        var tagSlug: String? = null
            private set

        // Overwrites both slugs together, so a null argument erases a previously saved value.
        fun save(tabSlug: String?, tagSlug: String?) {
            this.tabSlug = tabSlug
            this.tagSlug = tagSlug
        }

        fun clear() {
            tabSlug = null
            tagSlug = null
        }
    }

    /**
     * Replaced with a fresh instance at the start of every showOfferwall call. Only this object
     * can replace it.
     */
    var session: VellezoSession = VellezoSession()
        private set

    /**
     * Gives callers a null check instead of an uninitialised-property exception: it is this object
     * once init has stored the context, and null before.
     */
    @JvmStatic
    val shared: VellezoInternal?
        get() = if (isInitialized) this else null

    /**
     * Null if the weakly held context has been collected, and every caller then silently does
     * nothing. Reading it before init throws, because applicationContext is lateinit.
     */
    private val appContext: Context?
        get() = applicationContext.get()

    /**
     * Synchronized so two concurrent calls can't both pass the shared check. A second call logs
     * and returns false without changing anything. A null context, pub id or app id throws. Order
     * matters: the service locator and global core start before params are built, and the context
     * must already be stored when configureParams and scanInstalledPackages read appContext.
     */
    @Synchronized
    fun init(context: Context?, appId: String?, pubId: String?, packageName: String?): Boolean {
        if (shared != null) {
            VellezoLogger.logInfo("VelleZo is already initialized")
            return false
        }
        if (context == null) throw InvalidParameterException("VelleZo must be initialized with a valid context")

        VellezoLogger.logInfo("Initializing VelleZo version ${Vellezo.sdkVersion}")

        // The application context is stored rather than the argument, so an activity passed in is
        // not the one held.
        applicationContext = WeakReference(context.applicationContext)
        setVellezoGlobalInitialize(context, pubId)
        configureParams(appId, packageName)
        scanInstalledPackages()
        AOLumberjack.init(context)
        // Points the logger at the current server's endpoint; onServerChanged repoints it later.
        AOLumberjack.getInstance()?.setEndPoint(urlInfo.endPoint)
        return true
    }

    val isInitialized: Boolean
        get() = ::applicationContext.isInitialized

    val isParamsInitialized: Boolean
        get() = ::params.isInitialized

    /**
     * Ignored until params exist. It logs old and new values even when they match, and writes only
     * when they differ; setGender follows the same pattern.
     */
    fun setBirthYear(birthYear: Int) {
        if (::params.isInitialized) {
            VellezoLogger.logInfo("set birth year: from='${params.birthYear}' to='$birthYear'")
            if (params.birthYear != birthYear) {
                params.birthYear = birthYear
            }
        }
    }

    fun setGender(gender: Gender) {
        if (::params.isInitialized) {
            VellezoLogger.logInfo("set gender: from='${params.gender}' to='$gender'")
            if (params.gender != gender) {
                params.gender = gender
            }
        }
    }

    /**
     * The global core is cleared and given the uid on every call, even an unchanged one. Local
     * effects run only on a real change: params updated, ad cache marked dirty, stored user data
     * cleared, and the login listener notified if the new uid isn't null. Example: setUid("a")
     * twice clears the global core twice but fires onLogin once. setUid(null) after "a" clears
     * data without onLogin.
     */
    fun setUid(uid: String?) {
        if (::params.isInitialized) {
            VellezoGlobalCore.clearAll()
            VellezoGlobalCore.setUid2(uid)
            if (params.uid != uid) {
                params.uid = uid
                adRepository.cacheIsDirty = true
                PreferenceManager.clearUserData()
                if (uid != null) {
                    loginListener?.onLogin()
                }
            }
        }
    }

    /**
     * The URI parser builds an intent for links it knows. If it returns null, a plain ACTION_VIEW
     * for the URL is used. NEW_TASK is needed because the context is not an activity. A missing
     * handler is logged and swallowed.
     */
    fun openDetailPage(viewUrl: String, titleBar: String?, extraParams: Map<String, String>? = null) {
        appContext?.let { context ->
            val uri = Uri.parse(viewUrl)
            val intent = VellezoUriParser.process(context, uri, titleBar, extraParams)
                ?: Intent(Intent.ACTION_VIEW, Uri.parse(viewUrl))
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                VellezoLogger.logInfo("Failed to open detail page")
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds an in-app browser deep link carrying the contact URL as url and the configured
     * contact label as title, then hands it to the URI parser.
     */
    fun showContact(isNewTask: Boolean = false) {
        appContext?.let { context ->
            val builder = Uri.parse("vellezo://inappbrowser").buildUpon()
            builder.appendQueryParameter("url", Vellezo.contactUrl)
            builder.appendQueryParameter("title", config.contactLabel)
            val intent = VellezoUriParser.process(context, builder.build())
            intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Records the tab with the global core first, then opens the ad's action URL with the origin
     * and the ad itself as extras. Nothing opens if the parser returns null. The caller's context
     * is used as given, without NEW_TASK.
     */
    fun openAd(context: Context, pubAd: AOGPubAd, tabSlug: String?, from: String = DetailFrom.AD_LIST.from) {
        VellezoGlobalCore.openTab(tabSlug)

        VellezoUriParser.process(context, Uri.parse(pubAd.actionUrl))?.let { intent ->
            intent.putExtra("from", from)
            intent.putExtra("pubAd", pubAd)
            context.startActivity(intent)
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a missing package, which maps to false. A
     * collected context also gives false.
     */
    fun isPackageInstalled(packageName: String): Boolean {
        return appContext?.let { context ->
            try {
                context.packageManager.getPackageInfo(packageName, 0).packageName == packageName
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        } ?: false
    }

    /**
     * Asks the package manager which activities handle a market details link. Returns true only if
     * one of them belongs to the Play Store package, and false without a context.
     */
    fun isPlayStoreAvailable(): Boolean {
        appContext?.let { context ->
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse("market://details?id=com.google.android.youtube")
            val activities = context.packageManager.queryIntentActivities(intent, 0)

            return activities.any { it.activityInfo.packageName == "com.android.vending" }
        }
        return false
    }

    /**
     * 오퍼월 페이지를 보여주는 메소드입니다.
     *
     * @param adId - 광고 아이디
     * @param keepParent - 에러 발생 시 리스트 화면에 에러 메시지를 표시할지 여부
     * @param tabSlug - 탭 슬러그
     * @param tagSlug - 태그 슬러그
     * @param extraParams - 확장 필드
     * @param externalStackBuilder - 외부 TaskStackBuilder
     */
    fun showOfferwall(
        adId: Int? = null,
        keepParent: Boolean = true,
        tabSlug: String? = null,
        tagSlug: String? = null,
        extraParams: Map<String, String>? = null,
        externalStackBuilder: TaskStackBuilder? = null,
    ) {
        // These steps run before any launch, so each opening starts with empty caches, a logged
        // parameter snapshot, a new global core session and a new session. logDebugInfo reads
        // params directly, so this requires a completed init.
        this.clearCaches()
        this.logDebugInfo()
        this.initGlobalCore()
        this.session = VellezoSession()

        this.appContext?.let { context ->
            // 메인 오퍼월 리스트
            val listIntent = Intent(context, OfwListActivity::class.java).apply {
                // SINGLE_TOP with CLEAR_TOP reuses an existing list activity and drops anything
                // above it. NEW_TASK is needed because the application context starts it.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

            tabSlug?.let {
                listIntent.putExtra("EXTRA_TAB_SLUG", it)
            }

            tagSlug?.let {
                listIntent.putExtra("EXTRA_TAG_SLUG", it)
            }

            // With no ad id there is nothing to fetch, so the list opens directly and the call
            // ends.
            if (adId == null) {
                launchIntent(context, listIntent, externalStackBuilder)
                return
            }

            // 특정 광고 상세
            LogicApi
                .getAd(adId, "deeplink")
                .subscribe(
                    { ad ->
                        currentAd = ad

                        // Unless the module skips the check, an ad that fails its target-package
                        // test (or else is not visible) puts a message on the list intent. The
                        // flow still continues to launch, so the list shows the message.
                        if (pubAppModule?.skipsParticipationCheck() != true) {
                            if (!ad.isPassedTargetPackages()) {
                                listIntent.putExtra("ERROR_MESSAGE", "이미 앱이 설치되어 있으며 신규 설치자만 참여 가능합니다.")
                            } else if (!ad.isVisible()) {
                                listIntent.putExtra("ERROR_MESSAGE", "광고 참여 대상이 아닙니다.")
                            }
                        }

                        // The orientation is passed as its enum name in lower case.
                        ad.adDetailVideo?.orientation?.let {
                            listIntent.putExtra("EXTRA_VIDEO_ORIENTATION", it.name.lowercase())
                        }

                        // Multi-reward ads need further async fetches, so they continue in
                        // processMultiRewardDeepLink. Other ads put their view URL, title and
                        // keepParent on the list intent and launch at once.
                        if (ad.isMultiReward) {
                            processMultiRewardDeepLink(
                                context,
                                ad.aogCampaignId,
                                ad.viewItemsInfo?.callToActionEnabled == true,
                                keepParent,
                                listIntent,
                                externalStackBuilder
                            )
                            return@subscribe
                        } else {
                            listIntent.putExtra("EXTRA_VIEW_URL", ad.viewUrl)
                            listIntent.putExtra("EXTRA_DETAIL_TITLE", ad.viewItemsInfo?.titleBar)
                            listIntent.putExtra("EXTRA_KEEP_PARENT", keepParent)

                            launchIntent(context, listIntent, externalStackBuilder)
                            return@subscribe
                        }
                    },
                    { _ ->
                        showErrorPage(context, listIntent, keepParent, externalStackBuilder)
                    }
                )
        }
    }

    /**
     * With keepParent, the list opens carrying the message. Otherwise only a dialog activity
     * opens, with no animation. The default message applies unless a caller passes another, as the
     * multi-reward path does for a disabled call-to-action.
     */
    private fun showErrorPage(
        context: Context,
        listIntent: Intent,
        keepParent: Boolean,
        externalStackBuilder: TaskStackBuilder? = null,
        defaultMessage: String = "참여할 수 없는 광고입니다."
    ) {
        if (keepParent) {
            // 에러 메시지를 포함해서 리스트 실행.
            listIntent.putExtra("ERROR_MESSAGE", defaultMessage)
            launchIntent(context, listIntent, externalStackBuilder)
        } else {
            val errorIntent = VellezoDialogActivity.createIntent(context, defaultMessage).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            }
            launchIntent(context, errorIntent, externalStackBuilder)
        }
    }

    /**
     * Runs in the shared scope. A disabled call-to-action fails at once with the not-eligible
     * message. Next the pub app config must load; only its success matters here. Then the ad
     * detail is fetched with the deep-link origin and put on the list intent with keepParent. Any
     * failure falls back to showErrorPage with its default message.
     */
    private fun processMultiRewardDeepLink(
        context: Context,
        campaignId: Long,
        isCallToActionEnabled: Boolean,
        keepParent: Boolean,
        listIntent: Intent,
        externalStackBuilder: TaskStackBuilder?
    ) {
        scope.launch {
            if (!isCallToActionEnabled) {
                showErrorPage(context, listIntent, keepParent, externalStackBuilder, "광고 참여 대상이 아닙니다.")
                return@launch
            }

            // onFailure takes an inline lambda, so return@launch leaves the coroutine and the
            // detail fetch never starts.
            pubAppConfigRepository.getPubAppConfig().onFailure {
                showErrorPage(context, listIntent, keepParent, externalStackBuilder)
                return@launch
            }

            pubAdDetailRepository
                .getPubAdDetail(campaignId, null, DetailFrom.DEEPLINK.from)
                .onSuccess { pubAd ->
                    listIntent.putExtra("EXTRA_PUB_AD", pubAd)
                    listIntent.putExtra("EXTRA_KEEP_PARENT", keepParent)
                    launchIntent(context, listIntent, externalStackBuilder)
                }
                .onFailure {
                    showErrorPage(context, listIntent, keepParent, externalStackBuilder)
                }
        }
    }

    /**
     * On success, if the server sent completeDelayTime, a postback is scheduled after that many
     * seconds; for example, 3 gives 3000 ms. The landing URL is then resolved, passed to the
     * callback and opened in a new task. Handler() binds to the current thread's looper, so the
     * success callback must arrive on a looper thread.
     */
    fun participate(adId: Int, callback: ParticipateCallback?) {
        VellezoLogger.logInfo("participate")

        LogicApi.participate(adId)
            .subscribe(
                { participate ->
                    participate.completeDelayTime?.let { completeDelayTime ->
                        Handler().postDelayed({ postback(participate.clickKey) }, completeDelayTime.toInt() * 1000L)
                    }

                    with(UriHandler.resolveUrl(participate.landingUrl)) {
                        VellezoLogger.logInfo("landing_url=%s", this)
                        callback?.onSuccess(this)

                        appContext?.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(this)
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                },
                { t ->
                    var vellezoError = VellezoError()
                    if (t is HttpException) {
                        // Integer division maps 400–499 to 4. Only client errors have their body
                        // parsed into an VellezoError and reported through onError. Everything else
                        // goes to onFailure.
                        if (t.code() / 100 == 4) {
                            val response = t.response()
                            val gson = GsonBuilder().create()
                            // A null or unparsable error body leaves the default VellezoError, so
                            // onError still fires.
                            try {
                                vellezoError = gson.fromJson(response?.errorBody()?.string(), VellezoError::class.java) ?: VellezoError()
                            } catch (e: Exception) {
                                // handle failure at error parse
                            }
                            callback?.let {
                                VellezoError(vellezoError.code, vellezoError.message)
                                it.onError(vellezoError)
                            }
                            return@subscribe
                        }
                    }
                    callback?.onFailure(t)
                },
                { }
            )
    }

    /**
     * Same as openAd, minus the tab record and the ad extra. Nothing opens if the parser yields no
     * intent.
     */
    fun openUri(context: Context, uri: Uri, from: String) {
        VellezoUriParser.process(context, uri)?.let { intent ->
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }

    /**
     * onSuccess runs only when the postback succeeds. Failures never reach the caller: a 4xx body
     * is parsed only to log its message, and other errors are dropped.
     */
    fun postback(clickKey: String, onSuccess: (() -> Unit)? = null) {
        PostbackApi.postback(clickKey).subscribe({
            onSuccess?.invoke()
        },
            { t ->
                if (t is HttpException) {
                    if (t.code() / 100 == 4) {
                        val response = t.response()
                        val gson = GsonBuilder().create()
                        try {
                            VellezoLogger.logInfo(gson.fromJson(response?.errorBody()?.string(), VellezoError::class.java).message)
                        } catch (e: Exception) {
                        }
                    }
                }
            },
            { })
    }

    /**
     * Writes straight to the global core; params are not touched.
     */
    fun setPubId(pubId: String) {
        VellezoGlobalCore.pubId2 = pubId
    }

    /**
     * For each package in the stored list that is installed now, runs InstallReceiver.checkInstall
     * with it. A null list or a collected context does nothing.
     */
    fun scanInstalledPackages() {
        appContext?.run {
            InstallPackages.getPackages(this)?.forEach { pkg ->
                if (isPackageInstalled(pkg)) {
                    InstallReceiver.checkInstall(this, pkg)
                }
            }
        }
    }

    /**
     * Reads server, so it must run after the field is assigned, as the setter ensures. It clears
     * repositories, maps the server to its URL info (any unlisted value falls to production),
     * repoints the logger, and empties both API ad caches.
     */
    fun onServerChanged() {
        VellezoLogger.logInfo("Server Change -> ${server.name}")

        clearCaches()

        urlInfo = when (server) {
            Server.Test -> Constants.testUrlInfo
            Server.Development -> Constants.developmentUrlInfo
            Server.Staging -> Constants.stagingUrlInfo
            else -> Constants.productionUrlInfo
        }

        AOLumberjack.getInstance()?.setEndPoint(urlInfo.endPoint)

        LogicApi.clearAdCacheAll()
        LogicListApi.clearAdCacheAll()
    }

    /**
     * The first call creates the lazily built repositories, so ServiceLocator must be usable by
     * then.
     */
    private fun clearCaches() {
        adsRepository.clear()
        adRepository.clearAll()
        bannerRepository.clear()
    }

    private fun initGlobalCore() {
        VellezoGlobalCore.startSession()
    }

    /**
     * Skipped entirely if the context is gone. Preferences are initialised first because every
     * later step reads or writes them. A null or blank package name falls back to the app's own.
     */
    private fun configureParams(appId: String?, packageName: String?) {
        appContext?.let { context ->
            PreferenceManager.initialize(context)

            CorePreferenceManager.apply {
                initialize(context)

                // Checked after preferences are initialised but before params exist, so a null app
                // id leaves params unassigned.
                if (appId == null) throw InvalidParameterException("VelleZo must be initialized with a valid app id")
                val packageNameValue = if (packageName.isNullOrBlank()) context.packageName else packageName

                // timestamp data save
                getString(CorePreferenceManager.Companion.Field.FIRST_LAUNCH_TIME)?.run {
                } ?: SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
                    .format(Date())
                    .let {
                        // Reached only when no first-launch time is stored, so the first value
                        // written is kept on every later launch. The format is local time with a
                        // numeric zone offset.
                        VellezoLogger.logInfo("firstLaunchTime= $it")
                        putString(CorePreferenceManager.Companion.Field.FIRST_LAUNCH_TIME, it)
                    }

                // Install and update times come from this app's package info. Any failure is
                // logged and skipped, so params are still built.
                try {
                    with(context.packageManager.getPackageInfo(context.packageName, 0)) {
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
                            .format(Date(this.firstInstallTime))
                            .let {
                                VellezoLogger.logInfo("firstInstallTime = $it")
                                putString(CorePreferenceManager.Companion.Field.FIRST_INSTALL_TIME, it)
                            }

                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
                            .format(Date(this.lastUpdateTime))
                            .let {
                                VellezoLogger.logInfo("lastUpdateTime= $it")
                                putString(CorePreferenceManager.Companion.Field.LAST_UPDATE_TIME, it)
                            }
                    }
                } catch (e: Exception) {
                    VellezoLogger.logInfo("timestamp e = $e")
                }

                // From here on the setters take effect. Next the install receiver is registered,
                // and the lifecycle callbacks too when the context is an Application.
                params = VellezoParameters(context, appId, packageNameValue)
                setAppId(appId)
                registerInstallReceiver(context)

                (context as? Application)?.registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks)
            }
        }
    }

    /**
     * Needs params, so calling it before init throws an uninitialised-property exception.
     */
    fun setAppId(appId: String) {
        params.appId = appId
    }

    /**
     * Any earlier receiver is unregistered first, with failures ignored, so repeated calls leave
     * one registration. Package-added broadcasts carry a package: data URI, so without the scheme
     * the filter would match nothing.
     */
    private fun registerInstallReceiver(context: Context) {
        installReceiver?.let {
            try {
                context.unregisterReceiver(it)
            } catch (e: Exception) {
                // unregister 실패 무시
            }
            installReceiver = null
        }

        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addDataScheme("package")
        }

        installReceiver = InstallReceiver().also {
            context.registerReceiver(it, filter)
        }
    }

    /**
     * A null pub id throws before anything starts. The service locator must start before the
     * global core initialises and before any injected repository is read.
     */
    private fun setVellezoGlobalInitialize(context: Context, pubId: String?) {
        if (pubId != null) {
            startAOServiceLocator {
                applicationContext(context.applicationContext)
                modules(VellezoGlobalCore.modules)
            }
            VellezoGlobalCore.initialize(
                context,
                pubId,
                Vellezo.sdkVersion
            )
            configureGlobalCore()
        } else {
            throw InvalidParameterException("VelleZo must be initialized with a valid pub id")
        }
    }

    /**
     * Fixes the global core's locale to Korean whatever the device locale is.
     */
    fun configureGlobalCore() {
        VellezoGlobalCore.apply {
            setLocale2("ko")
        }
    }

    /**
     * With an external stack builder, the intent is appended to it and the whole stack is started.
     * Otherwise the intent is started from the given context. The lifecycle listener hears of
     * every launch, including error pages.
     */
    private fun launchIntent(
        context: Context,
        intent: Intent,
        externalStackBuilder: TaskStackBuilder?
    ) {
        if (externalStackBuilder != null) {
            externalStackBuilder.addNextIntent(intent)
            externalStackBuilder.startActivities()
        } else {
            context.startActivity(intent)
        }
        lifeCycleListener?.onOfferwallLaunched()
        // Cancels any coroutines still running in the shared scope, so an earlier multi-reward
        // fetch can't open a second screen after this launch.
        scope.coroutineContext.cancelChildren()
    }

    /**
     * Maps each server to the global core's matching value; any other value leaves the global core
     * unchanged.
     */
    private fun applyServer(server: Server) {
        when (server) {
            Server.Test -> {
                VellezoGlobalCore.server = VellezoGlobalServer.TEST
            }

            Server.Development -> {
                VellezoGlobalCore.server = VellezoGlobalServer.DEVELOPMENT
            }

            Server.Staging -> {
                VellezoGlobalCore.server = VellezoGlobalServer.STAGING
            }

            Server.Production -> {
                VellezoGlobalCore.server = VellezoGlobalServer.PRODUCTION
            }

            else -> {}
        }
    }

    /**
     * Builds one multi-line message so the snapshot is logged as a single block. It reads params
     * directly, so calling it before init throws.
     */
    fun logDebugInfo() {
        var infoMsg = "Display current info\n"
        infoMsg += "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\n"
        infoMsg += "user:\n"
        infoMsg += "  user_id: ${params.uid}\n"
        infoMsg += "  gender: ${params.gender}\n"
        infoMsg += "  birth_year: ${params.birthYear}\n"
        infoMsg += "device:\n"
        infoMsg += "  google_ad_id: ${params.googleAdId}\n"
        infoMsg += "  is_lat: ${params.latEnabled}\n"
        infoMsg += "app:\n"
        infoMsg += "  package_name: ${params.packageName}\n"
        infoMsg += "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\n"

        VellezoLogger.logInfo(infoMsg)
    }

    /**
     * Masks uiMode down to its night bits. False when the context is gone, or when night mode is
     * off or undefined.
     */
    val isDarkMode: Boolean
        get() = appContext?.resources?.configuration?.uiMode
            ?.let { mode -> (mode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES } == true

    /**
     * 0 when the context is gone, which as an ARGB colour is fully transparent.
     */
    val colorHighlight: Int
        get() = appContext?.run {
            ContextCompat.getColor(this, R.color.colorVellezoHighLightText)
        } ?: 0

}
