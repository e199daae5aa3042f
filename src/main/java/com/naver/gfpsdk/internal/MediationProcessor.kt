/*
 * Runs an ad mediation waterfall: it gets an ad-call response, queues its ads, and turns them one
 * at a time into adapter instances created by reflection, reporting each outcome to a
 * MediationListener. A response arrives either directly through startMediation or from the network
 * through requestAds, which first collects provider signals on a background thread. Both paths
 * must run before anything else, because they set the listener, product type and adapter classes,
 * and start a request timeout on the main looper. handleAdCallResponse fills the queue, and
 * loadNextAd and processNextAd consume it. The queue, the shared adCallBundle, the current
 * eventReporter and elapsedTime are state shared by all methods, and cancel tears that state down.
 */
package com.naver.gfpsdk.internal

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.naver.ads.NasLogger
import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.CancellationTokenSource
import com.naver.ads.deferred.DeferredCompletionSource
import com.naver.ads.deferred.Deferrer
import com.naver.ads.network.Caller
import com.naver.ads.network.CallerState
import com.naver.ads.network.RequestException
import com.naver.ads.network.Response
import com.naver.ads.network.UnmarshallException
import com.naver.ads.network.raw.HttpRequest
import com.naver.ads.util.OneTimeAction
import com.naver.ads.util.Validate
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.EventTrackingStatType
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.InternalGfpAdCacheManager
import com.naver.gfpsdk.caching.GfpAdCacheError
import com.naver.gfpsdk.caching.GfpAdCacheManager
import com.naver.gfpsdk.internal.debugger.DebugLogger
import com.naver.gfpsdk.internal.debugger.data.AdCallEventType
import com.naver.gfpsdk.internal.mediation.Providers
import com.naver.gfpsdk.internal.services.GfpServices
import com.naver.gfpsdk.internal.services.adcall.Ad
import com.naver.gfpsdk.internal.services.adcall.AdCallCaller
import com.naver.gfpsdk.internal.services.adcall.AdCallResponse
import com.naver.gfpsdk.internal.services.adcall.CreativeType
import com.naver.gfpsdk.internal.services.adcall.EventTracking
import com.naver.gfpsdk.internal.services.adcall.ProductType
import com.naver.gfpsdk.internal.services.adcall.RenderType
import com.naver.gfpsdk.internal.services.adcall.SubRenderType
import com.naver.gfpsdk.mediation.GfpAdAdapter
import com.naver.gfpsdk.mediation.Provider
import com.naver.gfpsdk.mediation.SignalData
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.CancellationException
import org.json.JSONArray
import org.json.JSONObject

/**
 * One instance serves one ad call, identified by adCallId. In diskCacheMode the ad-call caller is
 * built for caching, and the response is written to the ad cache before the first ad is loaded.
 */
internal class MediationProcessor<T: GfpAdAdapter>(
    private val context: Context,
    private val adParam: AdParam,
    private val adCallId: String,
    private val diskCacheMode: Boolean
) {

    /**
     * Stays null until startMediation or requestAds runs, and cancel sets it back to null. Every
     * callback goes through a safe call, so notifications after cancel are silently skipped.
     */
    private var mediationListener: MediationListener<*>? = null
    private var productType: ProductType? = null
    private var adFormatNames: List<String> = emptyList()

    /**
     * Wall-clock time at which mediation started. It is the base for elapsedTime when the response
     * arrives and for the response time reported on timeout.
     */
    private var previousElapsedTime: Long? = null
    /**
     * Set only when the response came from a cache. Error and ack reports turn it into an age, now
     * minus this value.
     */
    private var cachedTimeMillis: Long? = null

    /**
     * Response-level tracking. createEventReporter suffixes it with each ad's encrypted value.
     */
    private var eventTracking: EventTracking? = null
    /**
     * Replaced for every ad polled in processNextAd, so it is null until the first ad is taken.
     * reportMediationError uses that null to label a timeout as BEFORE_WATERFALL.
     */
    private var eventReporter: EventReporter? = null
    /**
     * Milliseconds from start to receipt of a valid response. It stays 0 until then, and
     * reportEvent leaves it out of breadcrumbs while it is 0.
     */
    private var elapsedTime: Long = 0
    /**
     * Ads wait here in response order, and polling removes them, so each ad is tried at most once
     * per response.
     */
    private val adQueue: Queue<Ad> = LinkedList()
    /**
     * Posts to the main looper. Unless cancelled through cancelRequestTimeout or cancel, it runs
     * reachedToRequestTimeout once after the scheduled delay.
     */
    private val requestTimeoutAction = OneTimeAction(Handler(Looper.getMainLooper()))
    /**
     * This single Bundle instance is passed to the constructor of every adapter created by this
     * processor.
     */
    private val adCallBundle = Bundle()
    /**
     * cancel() triggers this source, and its token is shared by the signal completion and the
     * ad-call caller.
     */
    private val cancellationTokenSource = CancellationTokenSource()
    private val cancellationToken: CancellationToken = cancellationTokenSource.getToken()
    /**
     * Completed by collectSignals with the collected signal Bundle. Its task is handed to the
     * ad-call caller below.
     */
    private val signalCompletion = DeferredCompletionSource<Bundle>(cancellationToken)
    /**
     * Built when the processor is constructed, before any request method runs. isCallForCaching
     * follows diskCacheMode.
     */
    private val adCallCaller: AdCallCaller = GfpServices.getAdCallCaller(adParam, signalCompletion.task, cancellationToken, isCallForCaching = diskCacheMode)
    private var adapterClasses: Set<Class<*>> = emptySet()
    private var disabledRenderTypes: Set<RenderType> = emptySet()

    /**
     * reportEvent turns each constant into a breadcrumb name in lowercase. For example,
     * OCCURRED_MEDIATION_ERROR becomes "mediationProcessor.occurred_mediation_error".
     */
    enum class MediationEventType {
        REQUESTED_AD_CALL,
        RECEIVED_AD_CALL_RESPONSE,
        TRIED_TO_PICK_ADAPTER,
        OCCURRED_MEDIATION_ERROR,
        REACHED_TO_EMPTY_RENDER_TYPE,
    }

    /**
     * Handles a response the caller already has, so no network call or signal collection happens
     * here. The request is logged with an empty query map, the timeout is scheduled, and the
     * response is handled synchronously on the calling thread.
     */
    fun startMediation(
        productType: ProductType,
        adFormatNames: List<String>,
        adCallResponse: AdCallResponse,
        availableAdapterClasses: Set<Class<*>>,
        requestTimeoutMillis: Long,
        isCustomRequestTimeout: Boolean,
        mediationListener: MediationListener<*>,
    ) {
        // validateAdapterClasses can throw GfpException, so the fields are set inside the try. The
        // listener is assigned first so that failLoad in the catch can reach it, and on failure no
        // timeout is scheduled.
        try {
            this.mediationListener = mediationListener
            this.productType = productType
            this.adFormatNames = adFormatNames
            this.adapterClasses = validateAdapterClasses(availableAdapterClasses)
            this.disabledRenderTypes = getDisabledRenderTypes()
            this.previousElapsedTime = System.currentTimeMillis()
        } catch (e: GfpException) {
            NasLogger.w(LOG_TAG, e.message)
            failLoad(e.error)
            return
        }
        logLoadEvent(
            productType,
            adFormatNames,
            requestTimeoutMillis,
            isCustomRequestTimeout
        )
        logRequest(
            emptyMap(),
            availableAdapterClasses,
        )
        // Scheduled before the response is handled. It keeps running after an adapter is created,
        // so the owner must cancel it once the load finishes.
        requestTimeoutAction.schedule(
            requestTimeoutMillis,
            OneTimeAction.OneTimeActionCallback {
                reachedToRequestTimeout()
            }
        )
        handleAdCallResponse(adCallResponse)
    }
    /**
     * Network path. It schedules the timeout, starts collecting signals in the background, and
     * enqueues the ad call, whose callbacks feed handleAdCallResponse or failLoad.
     */
    fun requestAds(
        productType: ProductType,
        adFormatNames: List<String>,
        availableAdapterClasses: Set<Class<*>>,
        requestTimeoutMillis: Long,
        isCustomRequestTimeout: Boolean,
        mediationListener: MediationListener<*>,
    ) {
        try {
            this.mediationListener = mediationListener
            this.productType = productType
            this.adFormatNames = adFormatNames
            this.adapterClasses = validateAdapterClasses(availableAdapterClasses)
            this.disabledRenderTypes = getDisabledRenderTypes()
            previousElapsedTime = System.currentTimeMillis()
        } catch (e: GfpException) {
            NasLogger.w(LOG_TAG, e.message)
            failLoad(e.error)
            return
        }
        requestTimeoutAction.schedule(
            requestTimeoutMillis,
            OneTimeAction.OneTimeActionCallback {
                reachedToRequestTimeout()
            }
        )
        // Signal collection runs off the calling thread, and its result completes
        // signalCompletion.
        Deferrer.callInBackground<Boolean> {
            collectSignals(productType, availableAdapterClasses)
        }
        InternalGfpSdk.addGfpBreadcrumb(
            "mediationProcessor.request",
            mapOf(
                "productType" to productType.productTypeName,
                "adapterClasses" to availableAdapterClasses.joinToString(",") { it.name },
                "adUnitId" to adParam.adUnitId,
                "requestTimeoutMillis" to requestTimeoutMillis,
            )
        )
        logLoadEvent(
            productType,
            adFormatNames,
            requestTimeoutMillis,
            isCustomRequestTimeout
        )
        adCallCaller.enqueue(object : Caller.Callback<AdCallResponse> {
            override fun onFailure(caller: Caller<AdCallResponse>, exception: Exception) {
                // Maps the failure to an error pair. RequestException gives a server error,
                // UnmarshallException a parse error, and CancellationException, such as one from
                // cancel(), an internal error. Any other exception is treated as a network error.
                // All of these except the parse case use LOAD_REQUEST_WF_ERROR.
                val (errorType, errorCode) = when (exception) {
                    is RequestException -> GfpErrorType.LOAD_REQUEST_WF_ERROR to "GFP_SERVER_ERROR"
                    is UnmarshallException -> GfpErrorType.LOAD_PARSE_WF_ERROR to "GFP_INTERNAL_ERROR"
                    is CancellationException -> GfpErrorType.LOAD_REQUEST_WF_ERROR to "GFP_INTERNAL_ERROR"
                    else -> GfpErrorType.LOAD_REQUEST_WF_ERROR to "GFP_NETWORK_ERROR"
                }
                NasLogger.w(LOG_TAG, exception.message)
                failLoad(
                    GfpError.create(errorType, errorCode, exception.message)
                )
            }

            // Runs just before the HTTP request is sent. The query string is parsed only for debug
            // logging and the REQUEST log.
            override fun onPreRequest(rawRequest: HttpRequest) {
                val uriString = rawRequest.properties.uri.toString()
                val queries = rawRequest.properties.uri.query?.let { query ->
                    runCatching {
                        // For example, "a=1&b&c=x=y" becomes {a=1, b="", c=x}. Text after a second
                        // '=' is dropped, a repeated key keeps its last value, and any exception
                        // yields an empty map.
                        query.split("&")
                            .associate {
                                // "key=value" pairs; a bare key maps to an empty value
                                val parts = it.split("=")
                                when {
                                    parts.size == 1 -> parts[0] to ""
                                    parts.size >= 2 -> parts[0] to parts[1]
                                    else -> "" to ""
                                }
                            }
                    }.getOrElse {
                        mapOf()
                    }
                }.orEmpty()

                DebugLogger.logAdCallEvent(
                    adCallId,
                    AdCallEventType.WATERFALL_REQUEST,
                    adParam.adUnitId,
                ) {
                    JSONObject()
                        .put("uri", uriString)
                        .toString()
                }

                // The REQUESTED_AD_CALL breadcrumb is recorded here, right before the request
                // leaves, instead of at enqueue time.
                logRequest(
                    queries,
                    availableAdapterClasses
                )
            }

            override fun onResponse(caller: Caller<AdCallResponse>, response: Response<AdCallResponse>) {
                handleAdCallResponse(response.body as AdCallResponse)
            }

        })
    }

    /**
     * Shared by both paths. A response with ads stores tracking data, refills the queue, fills the
     * adapter bundle and notifies the listener, then starts loading, after caching first in
     * diskCacheMode. A response with no ads fails the load with INIT_ERROR.
     */
    fun handleAdCallResponse(adCallResponse: AdCallResponse) {

        InternalGfpSdk.removeCachedInitResponseIfOutdated(adCallResponse.config)

        DebugLogger.logAdCallEvent(
            adCallId,
            AdCallEventType.WATERFALL_RECEIVED,
            adParam.adUnitId,
        ) {
            JSONObject()
                .put("requestId", adCallResponse.requestId)
                .put("rawJson", adCallResponse.toJSONObject().toString())
                .toString()
        }

        (adCallResponse.takeIf { it.ads.isNotEmpty() })?.let {
            notifyAdCallResponseReceived()
            DebugLogger.logAdCallEvent(
                adCallId,
                AdCallEventType.RECEIVED_VALID_RESPONSE,
                adParam.adUnitId
            ) {
                JSONObject()
                    .put("responseJson", adCallResponse.toJSONObject().toString())
                    .put("isS2S", adCallResponse.ads.any { it.connectionType == "S2S" })
                    .put("fromCache", adCallResponse.cachedTimeMillis != null)
                    .apply {
                        if (diskCacheMode)
                            put("diskCacheMode", true)

                        if (adCallResponse.cachedTimeMillis != null) {
                            put("cachedTimeMillis", adCallResponse.cachedTimeMillis)
                        }
                    }
                    .toString()
            }

            this.eventTracking = it.eventTracking

            // Clearing first makes a repeated call replace the queued ads instead of appending to
            // them.
            adQueue.clear()
            adQueue.addAll(adCallResponse.ads)

            // For example, a start at 1000 ms and a response at 1250 ms give elapsedTime 250. That
            // value is stored as adcall_response_time below.
            previousElapsedTime?.let { elapsedTime = System.currentTimeMillis() - it }

            this.cachedTimeMillis = adCallResponse.cachedTimeMillis

            // Keys are written exactly as spelled here, so any reader must use the same strings.
            // cached_time_millis is added only for responses that came from a cache.
            adCallBundle.run {
                putLong("adcall_response_time", elapsedTime)
                putInt("gfp_no", it.randomNumber)
                putInt("video_skip_min", it.videoSkipMin)
                putInt("video_skip_after", it.videoSkipAfter)
                adCallResponse.cachedTimeMillis?.let { cachedTimeMillis ->
                    putLong("cached_time_millis", cachedTimeMillis)
                }
                adCallResponse.config?.let { config ->
                    putParcelable(
                        "active_vew_impression_type",
                        ActiveViewImpressionType.fromConfig(
                            config.viewableImpConfig
                        )
                    )
                    config.autoPlayConfig?.let { autoPlayConfig ->
                        putParcelable(
                            "video_auto_play_config",
                            autoPlayConfig
                        )
                    }
                }
            }

            // The listener sees the response before any ad is polled from the queue.
            mediationListener?.onAdCallResponse(adCallResponse)

            // In diskCacheMode, loading waits for the cache prefetch. Success goes on to
            // loadNextAd. Failure goes to onCacheError, which loads no ad and does not call
            // failLoad.
            if (diskCacheMode) {
                // Set by the trailing lambda and read in onSuccess. If it has not been set by
                // then, the success log simply omits the file name.
                var cacheFileName: String? = null
                InternalGfpAdCacheManager.cacheAdCallResponse(
                    context,
                    adCallResponse,
                    object : GfpAdCacheManager.PrefetchCallback {
                        override fun onSuccess() {
                            logDebugEvent(
                                AdCallEventType.CACHE_PREFETCH_SUCCESS,
                                adCallResponse.adUnit,
                                adCallId,
                                false
                            ) {
                                JSONObject().apply {
                                    if (cacheFileName != null)
                                        put("cacheFileName", cacheFileName)
                                }.toString()
                            }
                            loadNextAd()
                        }

                        override fun onError(error: GfpAdCacheError) {
                            logDebugEvent(
                                AdCallEventType.CACHE_PREFETCH_FAILED,
                                adCallResponse.adUnit,
                                adCallId,
                                true
                            ) {
                                JSONObject()
                                    .put("error", error::class.java.simpleName)
                                    .apply {
                                        if (error.message != null)
                                            put("message", error.message)
                                        if (error.cause != null)
                                            put("cause", error.cause.toString())
                                    }.toString()
                            }
                            onCacheError(error)
                        }

                    },
                    {
                        cacheFileName = it
                    }
                )
            } else {
                loadNextAd()
            }
        } ?: run {
            NasLogger.w(LOG_TAG, "Ads is empty.")
            failLoad(
                GfpError.create(
                    GfpErrorType.INIT_ERROR,
                    "GFP_RECEIVED_INVALID_PROPERTY",
                    "Ads is empty."
                )
            )
        }
    }

    /**
     * Entry point for trying the next ad. Once the queue is exhausted, the load ends with a
     * LOAD_NO_FILL_ERROR through failLoad.
     */
    fun loadNextAd() {
        if (adQueue.isEmpty()) {
            failLoad(
                GfpError.create(
                    GfpErrorType.LOAD_NO_FILL_ERROR,
                    "GFP_NO_FILL",
                    "Ads is empty."
                )
            )
            return
        }

        processNextAd()
    }

    /**
     * Takes one ad, checks its fields, builds its event reporter, and hands the created adapter to
     * the listener. A bad field is reported through notifyError, which calls onLoadError rather
     * than onAdFailed. An EMPTY render type ends the waterfall as no-fill.
     */
    fun processNextAd() {
        lateinit var currAd: Ad
        lateinit var finalRenderType: RenderType
        lateinit var finalCreativeType: CreativeType
        lateinit var finalProductType: ProductType
        lateinit var finalSubRenderType: SubRenderType
        try {
            // A failed check is handled by the catch below, and its message becomes the error
            // message.
            currAd = Validate.checkNotNull(adQueue.poll(), "Ad is null.")

            // The reporter is created before adInfo and the types are checked, so errors from
            // those checks are reported with this ad's trackers.
            notifyTriedToPickAdapter()
            eventReporter = createEventReporter(currAd)

            Validate.checkNotNull(currAd.adInfo, "AdInfo is null.")

            finalRenderType =
                Validate.checkNotNull(RenderType.valueOfRenderTypeName(currAd.renderType), "Invalid render type.")
            finalCreativeType =
                Validate.checkNotNull(CreativeType.valueOfCreativeTypeName(currAd.creativeType), "Invalid creative type.")
            finalProductType = Validate.checkNotNull(this.productType, "Invalid product type.")
            // The sub render type comes from the "c2sSubRenderType" entry of
            // adInfo.sdkRequestInfo.
            finalSubRenderType = Validate.checkNotNull(SubRenderType.fromTypeName(currAd.adInfo?.sdkRequestInfo?.get("c2sSubRenderType") as String?), "Invalid sub render type.")
        } catch (e: Exception) {
            notifyError(
                GfpError.create(
                    GfpErrorType.INTERNAL_ERROR,
                    "GFP_RECEIVED_INVALID_PROPERTY",
                    e.message
                )
            )
            return
        }

        // EMPTY is a placeholder entry: no adapter is created and the load ends as no-fill.
        if (RenderType.EMPTY == finalRenderType) {
            notifyEmptyRenderType()
            return
        }

        // The created adapter goes to onAdLoaded first, then the raw ad goes to onAdReceived.
        eventReporter?.let { eventReporter ->
            try {
                mediationListener?.onAdLoaded(
                    createAdapter(
                        context,
                        adParam,
                        currAd,
                        finalRenderType,
                        finalCreativeType,
                        finalProductType,
                        finalSubRenderType,
                        eventReporter
                    )
                )
                mediationListener?.onAdReceived(currAd)
            } catch (e: AbstractAdapterException) {
                NasLogger.w(LOG_TAG, e.message ?: "Not found adapter.")
                notifyError(e.toGfpError())
                return
            }
        }
    }

    /**
     * Reports a per-ad failure: breadcrumb, debug log, then a load-error report through this ad's
     * reporter. Response time is 0 because no ad response arrived. Age since caching is now minus
     * cachedTimeMillis, for example 10000 for a response cached 10 seconds ago, or null when the
     * response was not cached.
     */
    fun notifyError(error: GfpError) {
        reportMediationError(error)
        eventReporter?.let { eventReporter ->
            EventReporterQueries.Builder()
                .setError(error)
                .setResponseTimeMillis(0L) // 응답 도착 안함
                .setAdCallResTimeMillis(elapsedTime)
                .setElapsedTimeMillisFromCaching(cachedTimeMillis?.let { System.currentTimeMillis() - it })
                .build().also {
                    eventReporter.reportLoadError(it)
                }
        }
        mediationListener?.onLoadError(error)
    }

    /**
     * One builder is reused. The attached, rendered and viewable reports are built before any
     * setter runs, so only the ack report carries the timings and the NORMAL stat type. The
     * listener then receives onAdFailed, which unlike notifyError ends the load.
     */
    fun notifyEmptyRenderType() {
        val error = GfpError.create(
            GfpErrorType.LOAD_NO_FILL_ERROR,
            "GFP_NO_FILL",
            "Empty render type."
        )
        reportEmptyRenderType(error)
        eventReporter?.let { eventReporter ->
            EventReporterQueries.Builder().let { builder ->
                eventReporter.reportAttached(builder.build())
                eventReporter.reportRenderedImpression(builder.build())
                eventReporter.reportViewableImpression(builder.build())
                eventReporter.reportAckImpression(
                    builder
                        .setResponseTimeMillis(0L) // 응답 도착 안함
                        .setAdCallResTimeMillis(elapsedTime)
                        .setElapsedTimeMillisFromCaching(cachedTimeMillis?.let { System.currentTimeMillis() - it })
                        .setEventTrackingStatType(EventTrackingStatType.NORMAL)
                        .build()
                )
            }
        }
        mediationListener?.onAdFailed(error)
    }

    /**
     * The reporter exists only if an ad was already polled, so a timeout before the waterfall
     * sends only the breadcrumb and listener failure. Response time is measured from start; for
     * example, a start at 1000 ms firing at 6000 ms gives 5000.
     */
    internal fun reachedToRequestTimeout() {
        val error = GfpError.create(
            GfpErrorType.LOAD_REQUEST_TIMEOUT_ERROR,
            "GFP_REQUEST_TIMEOUT",
            stat = EventTrackingStatType.TIMEOUT
        )
        eventReporter?.reportLoadError(
            EventReporterQueries(
                error = error,
                responseTimeMillis = previousElapsedTime?.let { System.currentTimeMillis() - it } ?: 0L,
                adCallResTimeMillis = elapsedTime
            )
        )
        failLoad(error)
    }

    /**
     * Passes cache prefetch failures straight to the listener; the load is not failed here.
     */
    fun onCacheError(error: GfpAdCacheError) {
        mediationListener?.onCacheError(error)
    }

    /**
     * Ends the whole load: records the error and calls onAdFailed.
     */
    fun failLoad(error: GfpError) {
        reportMediationError(error)
        mediationListener?.onAdFailed(error)
    }

    fun clearAds() {
        adQueue.clear()
    }

    fun cancelRequestTimeout() {
        requestTimeoutAction.cancel()
    }

    /**
     * If the ad call has not finished, cancelling the token reaches the pending signal wait and
     * the call, and the listener gets onAdReady. That must happen before the listener is nulled
     * below. Then the queue, timeout, bundle and per-load references are dropped.
     */
    fun cancel() {
        InternalGfpSdk.addGfpBreadcrumb(
            "mediationProcessor.cancel",
            mapOf(
                "productType" to productType?.productTypeName,
                "adUnitId" to adParam.adUnitId,
                "adCallResTime" to elapsedTime,
            )
        )
        if (CallerState.FINISHED != adCallCaller.state) {
            cancellationTokenSource.cancel()
            mediationListener?.onAdReady()
        }

        adQueue.clear()
        requestTimeoutAction.cancel()
        adCallBundle.clear()
        mediationListener = null
        eventTracking = null
        eventReporter = null
    }

    /**
     * Disabled render types are checked first, so a known but disabled provider gives
     * DisabledAdapterException instead of not-found. The first matching class in the set's
     * iteration order wins. That class needs a (Context, AdParam, Ad, EventReporter, Bundle)
     * constructor, and the shared adCallBundle is passed in.
     */
    @Throws(DisabledAdapterException::class, NotFoundAdapterException::class)
    fun createAdapter(
        context : Context,
        adParam: AdParam,
        ad: Ad,
        renderType: RenderType,
        creativeType: CreativeType,
        productType: ProductType,
        subRenderType: SubRenderType,
        eventReporter: EventReporter
    ) : GfpAdAdapter {
        try {
            if (disabledRenderTypes.contains(renderType)) {
                throw DisabledAdapterException(renderType, creativeType, productType)
            }

            val adapterClass = adapterClasses.firstOrNull {
                matchesAdapterClass(
                    it,
                    renderType,
                    creativeType,
                    productType,
                    subRenderType
                )
            }
                ?: throw NotFoundAdapterException(
                    renderType,
                    creativeType,
                    productType,
                    subRenderType
                )

            return adapterClass.getDeclaredConstructor(
                Context::class.java,
                AdParam::class.java,
                Ad::class.java,
                EventReporter::class.java,
                Bundle::class.java
            ).newInstance(
                context,
                adParam,
                ad,
                eventReporter,
                adCallBundle
            ) as GfpAdAdapter
        } catch (e: AbstractAdapterException) {
            throw e
        } catch (e: Throwable) {
            // Any other failure, such as a missing constructor, a throwing constructor or a failed
            // cast, becomes NotFoundAdapterException. This one is built without the sub render
            // type.
            NasLogger.d(LOG_TAG, "failed to create adapter. cause: %s", e)
            throw NotFoundAdapterException(
                renderType,
                creativeType,
                productType
            )
        }
    }

    /**
     * Disabled providers are all configurations minus the enabled ones, mapped to their C2S render
     * type, and those without one are dropped. For example, configurations {A, B} with only A
     * enabled and B's c2sRenderType X give {X}.
     */
    private fun getDisabledRenderTypes(): Set<RenderType> {
        return (Providers.providerConfigurations - Providers.enabledProviderConfigurations)
            .mapNotNull { it.providerType.c2sRenderType }
            .toSet()
    }

    /**
     * Records the load parameters (ad params, product type, formats, timeout and whether the
     * timeout is custom) under ON_LOAD for this ad call.
     */
    private fun logLoadEvent(
        productType: ProductType,
        adFormatNames: List<String>,
        requestTimeoutMillis: Long,
        isCustomRequestTimeout: Boolean
    ) {
        DebugLogger.logAdCallEvent(
            adCallId,
            AdCallEventType.ON_LOAD,
            adParam.adUnitId
        ) {
            val adParamAsMap = adParam.toParamMap()
            val mediatorTypes = JSONArray(listOf(productType.productTypeName))
            val adFormats = JSONArray(adFormatNames)

            val json = JSONObject()
                .put("adParam", JSONObject(adParamAsMap))
                .put("mediatorTypes", mediatorTypes)
                .put("adFormats", adFormats)
                .put("requestTimeoutMillis", requestTimeoutMillis)
                .put("isCustomTimeout", isCustomRequestTimeout)
                .toString()
            json
        }
    }

    private fun notifyAdCallResponseReceived() {
        reportEvent(MediationEventType.RECEIVED_AD_CALL_RESPONSE)
    }

    /**
     * Records the REQUESTED_AD_CALL breadcrumb and logs the query map and adapter class names.
     * startMediation passes an empty map because it sends no request.
     */
    private fun logRequest(
        queries: Map<String, String>,
        availableAdapterClasses: Set<Class<*>>,
    ) {
        reportEvent(MediationEventType.REQUESTED_AD_CALL)

        val queryMap = queries.toMap()
        val adapterClasses = availableAdapterClasses.map { it.name }
        DebugLogger.logAdCallEvent(
            adCallId,
            AdCallEventType.REQUEST,
            adParam.adUnitId
        ) {
            JSONObject()
                .put("queries", JSONObject(queryMap))
                .put("adapterClasses", JSONArray(adapterClasses))
                .toString()
        }
    }

    private fun notifyTriedToPickAdapter() {
        reportEvent(MediationEventType.TRIED_TO_PICK_ADAPTER)
    }

    /**
     * Records the empty-render-type breadcrumb with the error and logs it under REACHED_EMPTY.
     */
    private fun reportEmptyRenderType(error: GfpError) {
        reportEvent(MediationEventType.REACHED_TO_EMPTY_RENDER_TYPE, error)

        DebugLogger.logAdCallEvent(
            adCallId,
            AdCallEventType.REACHED_EMPTY,
            adParam.adUnitId
        ) {
            JSONObject()
                .put("error", error.toJson())
                .toString()
        }
    }

    /**
     * Besides the breadcrumb, a timeout is tagged BEFORE_WATERFALL when no ad has been polled yet
     * (eventReporter is null), and AFTER_WATERFALL otherwise.
     */
    private fun reportMediationError(error: GfpError) {
        reportEvent(MediationEventType.OCCURRED_MEDIATION_ERROR, error)

        val timeoutPhase = if (error.errorType == GfpErrorType.LOAD_REQUEST_TIMEOUT_ERROR) {
            if (eventReporter == null) "BEFORE_WATERFALL" else "AFTER_WATERFALL"
        } else null

        DebugLogger.logAdCallEvent(
            adCallId,
            AdCallEventType.MEDIATION_ERROR,
            adParam.adUnitId,
            isError = true
        ) {
            JSONObject()
                .put("error", error.toJson())
                .apply {
                    if (timeoutPhase != null) {
                        put("timeoutPhase", timeoutPhase)
                    }
                }
                .toString()
        }
    }

    /**
     * Uses the given unit id and call id instead of adParam's, so cache prefetch logs carry the
     * response's ad unit.
     */
    private fun logDebugEvent(type: AdCallEventType, unitId: String, prefetchAdCallId: String, isError: Boolean, jsonSupplier: () -> String) {
        DebugLogger.logAdCallEvent(
            prefetchAdCallId,
            type,
            unitId,
            isError,
            jsonSupplier
        )
    }

    /**
     * Every breadcrumb includes the product type and ad unit. It adds adCallResTime only after a
     * response was timed, and the error code, sub code and message when an error is given.
     */
    fun reportEvent(eventType: MediationEventType, error: GfpError? = null) {
        InternalGfpSdk.addGfpBreadcrumb(
            "mediationProcessor.${eventType.name.lowercase()}",
            mutableMapOf<String, Any?>(
                "productType" to productType?.productTypeName,
                "adUnitId" to adParam.adUnitId
            ).apply {
                if (elapsedTime != 0L) {
                    this["adCallResTime"] = elapsedTime
                }
                error?.let {
                    this["errorCode"] = it.errorCode
                    this["errorSubCode"] = it.errorSubCode
                    this["errorMessage"] = it.errorMessage
                }
            }
        )
    }

    /**
     * Builds the reporter from two tracker containers: the response-level one suffixed with the
     * ad's encrypted value, and the ad's own. Either falls back to an empty container when
     * missing.
     */
    fun createEventReporter(ad: Ad): EventReporter {
        return EventReporter(
            this.eventTracking?.trackerContainer?.withPostfix(ad.encrypted) ?: EventTrackerContainer(),
            ad.eventTracking?.trackerContainer
                ?: EventTrackerContainer().also { NasLogger.d(LOG_TAG, "ad.eventTracking is null") },
            adCallId,
            adParam.adUnitId
        )
    }

    /**
     * An empty set throws GfpException with GFP_NOT_REGISTERED_PROVIDER. Both start methods catch
     * it and fail the load. A non-empty set is returned as is.
     */
    @Throws(GfpException::class)
    fun validateAdapterClasses(availableAdapterClasses: Set<Class<*>>): Set<Class<*>> {
        if (availableAdapterClasses.isEmpty()) {
            throw GfpException(
                "There is no adapter available.",
                GfpErrorType.INTERNAL_ERROR,
                "GFP_NOT_REGISTERED_PROVIDER"
            )
        }
        return availableAdapterClasses
    }

    /**
     * The classes are cast unchecked to adapter classes. The returned Boolean is the result of
     * trySetResult on the signal completion.
     */
    private fun collectSignals(
        productType: ProductType,
        availableAdapterClasses: Set<Class<*>>
    ): Boolean {
        return signalCompletion.trySetResult(Providers.collectSignalsWithTargetAdapters(
            signalData = SignalData(
                context = context,
                adUnitId = adParam.adUnitId,
                productType = productType,
            ),
            adapterClasses = @Suppress("UNCHECKED_CAST") (availableAdapterClasses as Set<Class<out GfpAdAdapter>>)
        ))
    }
    /**
     * Provider matching for adapter lookup. matchesProvider needs all four fields to match: render
     * and creative type by membership in the provider's sets, product and sub render type by
     * equality. A class without a provider never matches.
     */
    companion object {
        private val LOG_TAG = MediationProcessor::class.java.simpleName

        private fun matchesProvider(
            provider: Provider?,
            renderType: RenderType,
            creativeType: CreativeType,
            productType: ProductType,
            subRenderType: SubRenderType
        ): Boolean {
            return provider != null
                    && provider.renderType.contains(renderType)
                    && provider.creativeType.contains(creativeType)
                    && provider.productType == productType
                    && provider.renderSubType == subRenderType
        }

        private fun matchesAdapterClass(
            c: Class<*>,
            renderType: RenderType,
            creativeType: CreativeType,
            productType: ProductType,
            subRenderType: SubRenderType
        ): Boolean {
            return matchesProvider(
                Providers.getAdapterProvider(@Suppress("UNCHECKED_CAST") (c as Class<out GfpAdAdapter>)),
                renderType,
                creativeType,
                productType,
                subRenderType
            )
        }
    }
}
