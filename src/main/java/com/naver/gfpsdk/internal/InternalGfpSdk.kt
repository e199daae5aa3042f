/*
 * Holds the SDK's process-wide state and brings it up in two phases. startUp records the user id,
 * event hub and listener, then runs internalStartUp once; that sets the application context,
 * runtime and flags, and checks the publisher code. initialize then loads the cached
 * initialization response in the background and checks it against the current app version,
 * publisher code and service code, calling the API when the cache is missing or stale. It applies
 * the response and hands the result to every callback that queued while the run was in flight. The
 * initializing, initialized and isStarted flags and initCallbacks are changed under the object's
 * monitor, and disk writes and deletes of the cached response run in order through a
 * single-consumer queue.
 */
package com.naver.gfpsdk.internal

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.GuardedBy
import androidx.annotation.UiThread
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.naver.ads.Nas
import com.naver.ads.NasInitializer
import com.naver.ads.NasLogger
import com.naver.ads.NeloReportOptions
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.Deferrer
import com.naver.ads.inspector.EventBreadcrumb
import com.naver.ads.inspector.EventHub
import com.naver.ads.inspector.lifecycleevent.FragmentLifecycleState
import com.naver.ads.network.RequestException
import com.naver.ads.persistence.files.FileHelper
import com.naver.ads.util.SynchronizedProperty
import com.naver.gfpsdk.Gfp
import com.naver.gfpsdk.GfpAdDebugger
import com.naver.gfpsdk.GfpSdk
import com.naver.gfpsdk.InternalGfpAdCacheManager
import com.naver.gfpsdk.internal.debugger.AdDebuggerCache
import com.naver.gfpsdk.internal.debugger.DebugLogger
import com.naver.gfpsdk.internal.debugger.GfpAdDebuggerInitEventStore
import com.naver.gfpsdk.internal.debugger.data.DebuggerEventType
import com.naver.gfpsdk.internal.location.GfpLocationCollector
import com.naver.gfpsdk.internal.mediation.Providers
import com.naver.gfpsdk.internal.flags.GfpFlags
import com.naver.ads.internal.AdsRuntime
import com.naver.gfpsdk.internal.persistence.NacStorage
import com.naver.gfpsdk.internal.properties.TestProperties
import com.naver.gfpsdk.internal.properties.UserPropertiesImpl
import com.naver.gfpsdk.internal.services.GfpServices
import com.naver.gfpsdk.internal.services.adcall.Config
import com.naver.gfpsdk.internal.services.initialization.InitializationResponse
import com.naver.gfpsdk.properties.SdkProperties
import com.naver.gfpsdk.properties.SdkPropertiesBuilder
import com.naver.gfpsdk.properties.UserProperties
import com.naver.gfpsdk.mediation.ProviderConfiguration
import com.naver.gfpsdk.mediation.RtbProviderConfiguration
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.collections.ArrayDeque

object InternalGfpSdk {

    private val LOG_TAG = InternalGfpSdk::class.java.simpleName

    /**
     * Set in internalStartUp; reading it earlier throws, so code that may run before startup uses
     * getAppContextOrNull instead.
     */
    lateinit var applicationContext: Context

    @JvmStatic
    var isStarted = false
        private set
    /**
     * Together with initCallbacks these two flags drive the branches in initialize;
     * onInitializationResult clears initializing and sets initialized from the result's success.
     */
    private var initializing = false
    private var initialized = false
    /**
     * Stored by startUp; initializationSucceeded sends it the crash-detector extras bundle.
     */
    private var initializerListener: NasInitializer.InitializerListener? = null
    /**
     * Copied from each applied initialization response; removeCachedInitResponseIfOutdated
     * compares it with the ad-call config's timestamp, and it starts at 0.
     */
    private var lastTimestamp = 0L

    /**
     * The public userProperties setter adds location-collection side effects on top of this field,
     * while resetUserProperties writes here directly and skips them.
     */
    private var _userProperties: UserProperties by SynchronizedProperty<UserProperties>(UserPropertiesImpl.create())

    var sdkProperties: SdkProperties by SynchronizedProperty(SdkPropertiesBuilder().build())

    var userId: String? = null
        private set

    var testProperties: TestProperties = TestProperties()
        private set

    /**
     * initialize adds callbacks under the monitor, and onInitializationResult snapshots and clears
     * them in one locked step.
     */
    private val initCallbacks: CopyOnWriteArrayList<GfpSdk.InitializationCallback> =
        CopyOnWriteArrayList()

    /**
     * Pending disk operations on the cached init response, run first-in first-out by
     * drainInitCacheQueue; guarded by synchronized(initCacheQueue) together with
     * initCacheDraining, which stays true while a drain task is scheduled or running.
     */
    private val initCacheQueue: ArrayDeque<() -> Unit> = ArrayDeque()
    private var initCacheDraining = false

    /**
     * Null until startUp sets it; while null, addGfpBreadcrumb does nothing.
     */
    private var eventHub: EventHub? = null

    /**
     * Built in internalStartUp only when the crash detector flag is on, and set back to null when
     * an applied response turns crash reporting off.
     */
    var neloReportOptions: NeloReportOptions? = null
        private set

    /**
     * Filled from the response's location key info only when that value is non-blank; a blank
     * value leaves the previous location in place.
     */
    var location: String? = null
        private set

    /**
     * Initialization status.
     */
    @JvmStatic
    internal val isInitialized: Boolean
        get() = synchronized(this) { initialized }

    var userProperties: UserProperties
        get() = _userProperties
        @JvmStatic
        set(value) {
            // After storing, starts the location collector when the new properties allow
            // collection and otherwise stops any existing instance; getInstanceOrNull means
            // stopping never creates one.
            _userProperties = value

            GfpLocationCollector.run {
                if (isLocationCollectionEnabled(value)) {
                    // Before startup has set the context there is nothing to start with, so the
                    // start is skipped.
                    val context = getAppContextOrNull() ?: return@run
                    getInstance(context).start()
                } else {
                    getInstanceOrNull()?.stop()
                }
            }
        }

    @JvmStatic
    @UiThread
    fun registerWebView(webView: View) {
        GfpWebViewManager.registerWebView(webView)
    }

    @JvmStatic
    @UiThread
    fun isRegisteredWebView(webView: View, resultCallback: (Boolean) -> Unit) {
        // The answer arrives through resultCallback rather than as a return value.
        GfpWebViewManager.isRegisteredWebView(webView, resultCallback)
    }

    @JvmStatic
    fun resetUserProperties() {
        // Writes the backing field, so unlike the userProperties setter this neither starts nor
        // stops location collection.
        _userProperties = UserPropertiesImpl.create()
    }

    @JvmStatic
    fun resetSdkProperties() {
        sdkProperties = SdkPropertiesBuilder().build()
    }

    @JvmStatic
    internal fun initialize(context: Context, callback: GfpSdk.InitializationCallback? = null) {
        // The whole decision runs under the monitor, so of two concurrent callers only one starts
        // a run; the other sees initializing and queues its callback.
        synchronized(this) {
            // Calling initialize before startUp still sets up the context and flags here;
            // internalStartUp returns early when already started.
            if (this.isStarted.not()) {
                NasLogger.i(LOG_TAG, "InternalGfpSdk is not started.")
                internalStartUp(context)
            }
            when {
                this.initializing -> {
                    // While a run is in flight, the callback waits in initCallbacks and is invoked
                    // when that run finishes.
                    callback?.let(initCallbacks::add)
                }
                this.initialized -> {
                    // A finished successful run answers at once, without reading the cache or
                    // calling the API again.
                    callback?.onInitialized(
                        InitializedResultImpl(
                            isSucceeded = true,
                            resultMessage = "GFP SDK is initialized."
                        )
                    )
                }
                else -> {
                    // Reached when neither flag is set, which includes after a failed run, because
                    // initialized follows the last result.
                    this.initializing = true
                    callback?.let(initCallbacks::add)
                    internalInitialize(context)
                }
            }
        }
    }

    @JvmStatic
    @GuardedBy("this")
    @VisibleForTesting
    internal fun internalStartUp(context: Context) {
        // Repeated calls do nothing; callers hold the monitor, so this check and the final
        // assignment cannot interleave with another startup.
        if (this.isStarted) return

        // When initialize triggers startup before startUp has run, eventHub is still null and this
        // breadcrumb is dropped.
        addGfpBreadcrumb("sdk.startup", mapOf("userId" to userId))

        // Application 컨텍스트
        applicationContext = context.applicationContext ?: context
        // Nothing else starts the ads runtime and the flags (their startup provider is absent).
        AdsRuntime.initialize(applicationContext)
        GfpFlags.initialize(applicationContext)

        // 가능한 프로바이더
        val availableProviders = Providers.providerConfigurations.joinToString(", ", "{", "}") {
            // For one provider with version "1.2" and one with a null version this yields {"A":
            // "1.2", "B": "-"}, with the real type names in place of A and B.
            val providerType = it.providerType
            val sdkVersion = it.sdkVersion
            "\"${providerType.name}\": \"${sdkVersion ?: "-"}\""
        }

        // The flags were initialized just above, and these reads depend on that.
        if (GfpFlags.CRASH_DETECTOR_ENABLED.value) {
            val autoInit: Boolean = GfpFlags.AUTO_INIT.value
            val neloTextToken: String = GfpFlags.NELO_TEXT_TOKEN.value

            neloReportOptions = NeloReportOptions(
                neloTextToken = neloTextToken,
                projectVersion = sdkProperties.sdkVersion,
                basePackages = setOf(
                    "com.naver.gfpsdk.",
                    "com.iab.omid.library.navercorp."
                ),
                extras = mapOf(
                    "gfpPhase" to sdkProperties.serverUrl,
                    "availableProviders" to availableProviders,
                    "autoInit" to autoInit.toString()
                )
            )
        }

        val publisherCd: String = GfpFlags.PUBLISHER_CD.value

        // Throws IllegalStateException on a blank code before isStarted is set, so startup repeats
        // on the next call.
        check(publisherCd.isNotBlank()) { "com.naver.gfpsdk.PUBLISHER_CD metadata must have a string value." }

        // Loads stored debugger init events off the calling thread.
        Deferrer.callInBackground { flushDebugLogger() }

        this.isStarted = true
    }

    @JvmStatic
    @GuardedBy("this")
    @VisibleForTesting
    internal fun internalInitialize(context: Context) {
        // Empties the debugger init-event store so this run records into it from scratch.
        GfpAdDebuggerInitEventStore.clear()

        val publisherCd: String = GfpFlags.PUBLISHER_CD.value
        // An empty service code is logged as null here, while getUpdatedResponse reads the raw
        // value.
        val serviceCd: String? = GfpFlags.SERVICE_CD.value.takeIf { it.isNotEmpty() }
        addGfpBreadcrumb("sdk.initialize", mapOf("publisherCd" to publisherCd, "serviceCd" to serviceCd))

        // 1) 비동기로 캐시 로딩
        Deferrer
            .callInBackground {
                // The chain is only scheduled here, so initialize returns with initializing still
                // true and the outcome arrives later in onInitializationResult.
                loadCachedInitResponse()
            }
            .continueWith { deferred ->
                // 2) 캐시 검증 후 초기화 결과로 변환
                toInitializedResult(deferred)
            }
            // 3) 초기화 완료 후 콜백 호출
            .addCompleteCallback { deferredResult ->
                onInitializationResult(context, deferredResult)
            }

        // Runs alongside the init chain and does not depend on its outcome.
        scheduleAdDebuggerCheck()
    }

    // 캐시 검증 후 SDK 초기화 결과로 변환
    private fun toInitializedResult(deferred: Deferred<*>): InitializedResultImpl {
        // The nullable cast lets a missing cache reach getUpdatedResponse, which treats null as
        // "no cache".
        val fetchedData = deferred.result as InitializationResponse?
        val validatedResponse = fetchedData.getUpdatedResponse()

        return validatedResponse.initializationSucceeded()
    }

    /**
     * SDK 초기화 완료 후 처리
     */
    internal fun onInitializationResult(context: Context, deferredResult: Deferred<*>) {
        // A null result, or any exception while reading it, becomes a failure result with a
        // generic message.
        val result = (runCatching {
            deferredResult.result as InitializedResultImpl?
        }.getOrNull() ?: initializationFailed("Failed to initialization."))
        // Flags are updated and callbacks are snapshotted in one locked step, so a concurrent
        // initialize either joins this batch or sees the final state; callbacks then run outside
        // the lock.
        val callbacks = synchronized(this) {
            this.initialized = result.isSucceeded()
            this.initializing = false
            initCallbacks.toList().also { initCallbacks.clear() }
        }

        callbacks.forEach {
            it.onInitialized(result)
        }

        // Providers are initialized after the callbacks, whether or not initialization succeeded.
        Providers.initialize(context)

        logDebuggerEvent(DebuggerEventType.PROVIDER_STATUS_COLLECTED) {
            val providerJsonArray = Providers.providerConfigurations.map { config ->
                val isInitialized = when (config.currentInitializationStatus) {
                    ProviderConfiguration.InitializationStatus.INITIALIZED,
                    ProviderConfiguration.InitializationStatus.NOT_SUPPORT_INITIALIZATION -> true
                    else -> false
                }
                val isRtb = config is RtbProviderConfiguration
                JSONObject().apply {
                    put("name", config.providerType.name)
                    put("sdkVersion", config.sdkVersion ?: "")
                    put("initialized", isInitialized)
                    put("rtb", isRtb)
                }
            }
            JSONObject().apply {
                put("providers", JSONArray(providerJsonArray))
            }.toString()
        }
    }

    /**
     * 캐시된 초기화 응답 읽기
     */
    internal fun loadCachedInitResponse(): InitializationResponse? {
        // Reads the same file name that cacheInitResponse writes and removeCachedInitResponse
        // deletes.
        val jsonObject = FileHelper.readJson("gfp_init_response")
        return InitializationResponse.createFromJSONObject(jsonObject)
    }

    /**
     * Checks the initialization response whether it is usable.
     * If it does not pass the checks (null or outdated by parameter changes),
     * it makes a Initialization API call respectively.
     */
    internal fun InitializationResponse?.getUpdatedResponse(): InitializationResponse {
        val appVersion = Nas.getApplicationProperties().version
        val publisherCd: String = GfpFlags.PUBLISHER_CD.value
        val serviceCd: String = GfpFlags.SERVICE_CD.value

        // With no cache the API is called directly, and its exceptions propagate to the caller.
        val cache = this ?: return requestApi(appVersion, publisherCd, serviceCd)
        val outdatedReason = findOutdatedReason(
            cache = cache,
            currentAppVersion = appVersion,
            currentPublisherCd = publisherCd,
            currentServiceCd = serviceCd
        )

        // A stale cache is logged with the first mismatching field, the ad disk cache is cleared,
        // and a fresh response replaces it.
        return if (outdatedReason != null) {
            logDebuggerEvent(DebuggerEventType.INITIALIZE_CACHE_OUTDATED) {
                JSONObject().apply {
                    put("reason", outdatedReason.field)
                    put("cached", outdatedReason.cached)
                    put("current", outdatedReason.current)
                }.toString()
            }

            // Only schedules the clearing in the background, so the request below does not wait
            // for it.
            clearDiskCache()

            requestApi(appVersion, publisherCd, serviceCd)
        } else {
            cache
        }
    }

    private data class OutdatedReason(
        val field: String,
        val cached: String,
        val current: String
    )

    private fun findOutdatedReason(
        cache: InitializationResponse,
        currentAppVersion: String?,
        currentPublisherCd: String,
        currentServiceCd: String,
    ): OutdatedReason? {
        /**
         * The app version is compared even when null: cached "1.0" against current "1.1" gives an
         * appVersion reason, while null against null passes.
         */
        if (cache.lastLaunchedAppVersion != currentAppVersion) {
            return OutdatedReason(
                field = "appVersion",
                cached = cache.lastLaunchedAppVersion.orEmpty(),
                current = currentAppVersion.orEmpty(),
            )
        }
        /**
         * A code is compared only when the cache recorded one, and empty codes are stored as null,
         * so those never make the cache stale; cached "p1" against current "p2" gives a
         * publisherCd reason.
         */
        cache.lastLaunchedPublisherCd?.takeIf { it != currentPublisherCd }?.let {
            return OutdatedReason(
                field = "publisherCd",
                cached = it,
                current = currentPublisherCd,
            )
        }
        cache.lastLaunchedServiceCd?.takeIf { it != currentServiceCd }?.let {
            return OutdatedReason(
                field = "serviceCd",
                cached = it,
                current = currentServiceCd,
            )
        }
        return null
    }

    @JvmStatic
    @VisibleForTesting
    @WorkerThread
    @Throws(RequestException::class)
    internal fun requestApi(
        appVersion: String?,
        publisherCd: String,
        serviceCd: String,
    ): InitializationResponse {
        // Used only for the debugger event; the request itself comes from
        // GfpServices.getInitializationCaller.
        val initUri = Gfp.Api.getGfpServerUrl() + "/is/v2"

        logDebuggerEvent(DebuggerEventType.INITIALIZE_REQUEST) {
            JSONObject().apply {
                put("uri", initUri)
            }.toString()
        }

        // A null body throws IllegalStateException; the copy stamps the current app version and
        // codes, empty codes as null, so findOutdatedReason can compare them on a later run.
        val response = checkNotNull(GfpServices.getInitializationCaller().execute().body).copy(
            lastLaunchedAppVersion = appVersion,
            lastLaunchedPublisherCd = publisherCd.ifEmpty { null },
            lastLaunchedServiceCd = serviceCd.ifEmpty { null },
        ).apply {
            // Makes initializationSucceeded report the source as "API" instead of "CACHE".
            isResponseFromApi = true
        }

        // The write is queued, so this returns before the file is written.
        cacheInitResponse(response)

        return response
    }

    @JvmStatic
    @VisibleForTesting
    internal fun clearDiskCache() {
        Deferrer.callInBackground {
            // Relies on applicationContext, which internalStartUp sets before any initialization
            // run starts.
            InternalGfpAdCacheManager.clearAllDiskCache(applicationContext)
        }
    }

    /**
     * 초기화에 성공했는지 여부를 헬퍼 함수로 알려줍니다.
     */
    internal fun InitializationResponse.initializationSucceeded(): InitializedResultImpl {
        // An error short-circuits with the message formatted as "message. [code]", so "Bad" with
        // code 400 gives "Bad. [400]", and nothing below is applied.
        this.error?.let {
            val errorMessage = "${it.message}. [${it.code}]"
            return initializationFailed(errorMessage)
        }

        val initJsonStr = this.toJsonString()
        val source = if (this.isResponseFromApi) "API" else "CACHE"

        logDebuggerEvent(DebuggerEventType.INITIALIZE_SUCCESS) {
            JSONObject().apply {
                put("source", source)
                put("json", initJsonStr)
            }.toString()
        }

        // - 라스트 타임스탬프
        InternalGfpSdk.lastTimestamp = this.lastTimestamp

        // - 로그 수집 여부
        val crashDetectorEnabled = this.logConfig?.crashReportEnable ?: true

        addGfpBreadcrumb(
            "sdk.initialize.success",
            mapOf(
                "isApiResult" to this.isResponseFromApi,
                "providers" to JSONObject().apply {
                    // Writes each provider as type to initPlaceId; JSONObject.put overwrites, so
                    // for a duplicate type the last entry wins.
                    for (item in this@initializationSucceeded.providers) {
                        put(item.type, item.initPlaceId)
                    }
                },
                "crashReportEnable" to crashDetectorEnabled,
                "lastTimestamp" to this.lastTimestamp,
                "nac" to this.nac,
            ),
        )

        // Nothing is sent when startUp has not stored a listener.
        initializerListener?.onExtrasReady(
            Bundle().apply {
                putBoolean("com.naver.gfpsdk.CRASH_DETECTOR_ENABLED", crashDetectorEnabled)
            }
        )
        if (!crashDetectorEnabled) {
            neloReportOptions = null
        }

        // NAC
        NacStorage.setNac(this.nac)

        // 위치 정보
        this.extra?.location?.keyInfo?.ifBlank { null }?.let { location = it }

        // 프로바이더
        Providers.setDisabled(this.providerTypes)
        Providers.setProviderData(this.providers)
        return InitializedResultImpl(
            isSucceeded = true,
            resultMessage = "GFP SDK is initialized."
        )
    }

    internal fun initializationFailed(errorMessage: String): InitializedResultImpl {
        logDebuggerEvent(DebuggerEventType.INITIALIZE_FAIL, isError = true) {
            JSONObject().apply {
                put("errorMessage", errorMessage)
            }.toString()
        }
        addGfpBreadcrumb("sdk.initialize.failure", mapOf("message" to errorMessage))
        return InitializedResultImpl(
            isSucceeded = false,
            resultMessage = errorMessage
        )
    }

    private fun logDebuggerEvent(
        type: DebuggerEventType,
        isError: Boolean = false,
        jsonSupplier: () -> String,
    ) {
        // The supplier is passed on unevaluated, so the JSON is built only if DebugLogger calls
        // it.
        DebugLogger.logDebuggerEvent(
            timeMillis = System.currentTimeMillis(),
            type = type,
            jsonSupplier = jsonSupplier,
            isError = isError
        )
    }

    @JvmStatic
    internal fun removeCachedInitResponseIfOutdated(config: Config?) {
        if (config == null) return

        val cachedTimestamp = config.sdkInitLastUpdateMillis

        // A config timestamp of 0 or less is ignored; otherwise any difference, such as applied
        // 1000 against config 2000, deletes the cached response so the next run fetches from the
        // API.
        if (cachedTimestamp > 0 && lastTimestamp != cachedTimestamp) {
            removeCachedInitResponse()
        }
    }

    @JvmStatic
    @VisibleForTesting
    internal fun removeCachedInitResponse() {
        NasLogger.v(LOG_TAG, "Remove cached init response.")
        // Deletes use the same queue as writes, so a delete queued after a write always runs after
        // it.
        enqueueInitCacheOp {
            FileHelper.delete("gfp_init_response")
        }
    }

    // 코드로 활성화되지 않은 경우 AdDebugger 활성화 여부 확인
    private fun scheduleAdDebuggerCheck() {
        // When code has activated the debugger, the server check is skipped entirely.
        if (GfpAdDebugger.activationSource == GfpAdDebugger.ActivationSource.CODE) return

        Deferrer.callInBackground {
            checkAdDebuggerActivation()
        }
    }

    private fun checkAdDebuggerActivation() {
        // 유효한 캐시가 있으면 그대로 적용
        AdDebuggerCache.loadCache()?.let { (allowed, ttl) ->
            val currentTimeMillis = System.currentTimeMillis()
            // While the cached TTL is still ahead, the remaining time is passed in whole seconds:
            // 65,500 ms left gives 65.
            if (currentTimeMillis < ttl) {
                val secondsUntilTtl = ((ttl - currentTimeMillis) / 1000).toInt()
                GfpAdDebugger.updateServerActivation(allowed, secondsUntilTtl)
                return
            }
        }

        // API 호출
        try {
            // Any failure, including a null body, is only logged and leaves activation unchanged;
            // the response is cached only after it has been applied.
            val response = checkNotNull(GfpServices.getAdDebuggerCaller().execute().body)
            GfpAdDebugger.updateServerActivation(response.allowed, response.ttl)
            AdDebuggerCache.cacheResponse(response)
        } catch (e: Throwable) {
            NasLogger.d(LOG_TAG, "AdDebugger activation check failed: %s", e)
        }
    }

    // DebugLogger 로컬 로깅
    private fun flushDebugLogger() {
        DebugLogger.loadInitEvents()
    }

    /**
     * 초기화 응답을 디스크에 캐시합니다.
     */
    @JvmStatic
    @VisibleForTesting
    internal fun cacheInitResponse(initResponse: InitializationResponse) {
        NasLogger.v(LOG_TAG, "Cache init response.")
        enqueueInitCacheOp {
            // A failed write is only logged; nothing retries it.
            if (!FileHelper.writeText("gfp_init_response", initResponse.toJsonString())) {
                NasLogger.w(LOG_TAG, "Error while caching initialization response.")
            }
        }
    }

    /**
     * 디스크 I/O를 순서대로 실행하는 단일 consumer 큐.
     */
    private fun enqueueInitCacheOp(op: () -> Unit) {
        // Appending and checking the flag happen in one locked step, so at most one drain task
        // runs at a time and later callers only append.
        synchronized(initCacheQueue) {
            initCacheQueue.addLast(op)
            if (initCacheDraining) return
            initCacheDraining = true
        }
        // If scheduling fails, every pending op, this one included, is discarded and the flag
        // reset so a later enqueue can schedule again.
        try {
            Deferrer.callInBackground { drainInitCacheQueue() }
        } catch (t: Throwable) {
            NasLogger.w(LOG_TAG, "Failed to schedule init cache drain: %s", t)
            synchronized(initCacheQueue) {
                initCacheQueue.clear()
                initCacheDraining = false
            }
        }
    }

    private fun drainInitCacheQueue() {
        while (true) {
            // The flag is cleared under the same lock as the empty check, so an op added right
            // after sees false and schedules a new drain instead of being stranded.
            val op = synchronized(initCacheQueue) {
                if (initCacheQueue.isEmpty()) {
                    initCacheDraining = false
                    null
                } else {
                    initCacheQueue.removeFirst()
                }
            } ?: return
            // A failing op is logged and the loop moves on to the next one.
            runCatching { op() }.onFailure { t ->
                NasLogger.w(LOG_TAG, "Init cache op failed: %s", t)
            }
        }
    }

    /**
     * 임의의 GFP 로그 최상위 필드로 브레드크럼 추가
     */
    @JvmStatic
    @JvmOverloads
    fun addGfpBreadcrumb(
        category: String,
        data: Map<String, Any?>,
        message: String = ""
    ) {
        // Dropped silently while eventHub is null.
        eventHub?.addBreadcrumb(
            EventBreadcrumb(
                type = "gfp",
                category = category,
                data = data,
                message = message,
            )
        )
    }

    /**
     * Fixed result object handed to initialization callbacks.
     */
    class InitializedResultImpl(
        private val isSucceeded: Boolean,
        private val resultMessage: String
    ) : GfpSdk.InitializationResult {

        override fun isSucceeded(): Boolean {
            return isSucceeded
        }

        override fun getResultMessage(): String {
            return resultMessage
        }
    }

    internal fun getAppContextOrNull(): Context? {
        // Returns null until internalStartUp has assigned the lateinit context.
        return if (::applicationContext.isInitialized) applicationContext else null
    }

    @JvmStatic
    internal fun startUp(
        context: Context,
        userId: String,
        eventHub: EventHub,
        initializerListener: NasInitializer.InitializerListener
    ) {
        // Stored before internalStartUp so its startup breadcrumb carries this user id and reaches
        // this event hub.
        this.userId = userId
        this.eventHub = eventHub
        this.initializerListener = initializerListener

        val ignoredFragmentEventStates: Set<FragmentLifecycleState> = setOf(
            FragmentLifecycleState.ATTACHED,
            FragmentLifecycleState.SAVE_INSTANCE_STATE,
            FragmentLifecycleState.VIEW_CREATED,
            FragmentLifecycleState.STARTED,
            FragmentLifecycleState.RESUMED,
            FragmentLifecycleState.PAUSED,
            FragmentLifecycleState.STOPPED,
            FragmentLifecycleState.VIEW_DESTROYED,
            FragmentLifecycleState.DETACHED,
        )
        // The listener receives these fragment states as the ones to ignore.
        initializerListener.onIgnoredFragmentStatesReceived(ignoredFragmentEventStates)

        // Initialized before startup; a later initialization run stores the response's nac through
        // NacStorage.setNac.
        NacStorage.init(context)

        // Startup and the optional auto-initialize share one locked section; initialize re-enters
        // the same monitor, which synchronized permits.
        synchronized(this) {
            internalStartUp(context)

            val autoInit: Boolean = GfpFlags.AUTO_INIT.value
            // With auto-init off, the app must call initialize itself.
            if (autoInit) {
                initialize(applicationContext)
            }
        }
    }
}
