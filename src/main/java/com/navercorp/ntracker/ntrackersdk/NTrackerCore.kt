/*
 * Serves as the SDK's static entry point. configure validates the app ID, initializes the shared
 * NTrackerContext and builds the single NTrackerCore, whose one EventDispatcher is given two
 * EventDelivery channels (NLOG_V1 and NLOG_V2). Activity start and stop callbacks refresh the
 * session key and offer session start and end lifecycle logs in both formats. The first start also
 * schedules an app open log, which is sent once the app set ID and the install referrer callbacks
 * have run. trackEvent builds an NLog and, for EVENT_V2 session events, updates session state and
 * the NLM30/NLPA cookies; it then hands the log to the dispatcher, returns its payload and
 * publishes EVENT_V2 payloads to eventFlow.
 */
package com.navercorp.ntracker.ntrackersdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.navercorp.ntracker.ntrackersdk.log.NLog
import com.navercorp.ntracker.ntrackersdk.log.NLogLifecycle
import com.navercorp.ntracker.ntrackersdk.log.NLogLifecycleV2
import com.navercorp.ntracker.ntrackersdk.log.NTrackerLogType
import com.navercorp.ntracker.ntrackersdk.model.NTrackerConfiguration
import com.navercorp.ntracker.ntrackersdk.model.PreviousSessionInfo
import com.navercorp.ntracker.ntrackersdk.network.NTrackerHttpsURLConnectionClient
import com.navercorp.ntracker.ntrackersdk.network.NTrackerNetworkClient
import com.navercorp.ntracker.ntrackersdk.publish.NTrackerEventPublisher
import com.navercorp.ntracker.ntrackersdk.system.EventDelivery
import com.navercorp.ntracker.ntrackersdk.system.EventDispatcher
import com.navercorp.ntracker.ntrackersdk.util.GLog
import com.navercorp.ntracker.ntrackersdk.util.InstallReferrerUtil
import com.navercorp.ntracker.ntrackersdk.util.SharedPreferenceManager
import kotlinx.coroutines.flow.SharedFlow
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Core engine for NTracker SDK that manages event logging and delivery operations.
 * 
 * @property appContext The application context
 * @property networkClient The network client used for event delivery
 */
class NTrackerCore private constructor(
    private val appContext: Context,
    private val networkClient: NTrackerNetworkClient
) {
    /**
     * Delivery channel for NLOG_V1 logs; it and nlogV2Delivery are built with the same collector
     * endpoint and network client.
     */
    private val nlogV1Delivery: EventDelivery
    private val nlogV2Delivery: EventDelivery
    /**
     * Takes every offered NLog through enqueue and holds both delivery channels; the choice
     * between them is made inside EventDispatcher.
     */
    private val eventDispatcher: EventDispatcher

    /**
     * Needs NTrackerContext.instance.init to have run, because the collector URL is read here;
     * configure calls init just before constructing the core. Both deliveries are started before
     * the dispatcher that feeds them.
     */
    init {
        val endpoint = NTrackerContext.instance.collectorUrl
        GLog.info(logTag, "using collector $endpoint")

        nlogV1Delivery = EventDelivery(appContext, endpoint, "", networkClient, EventDelivery.DeliveryLogType.NLOG_V1)
        nlogV2Delivery = EventDelivery(appContext, endpoint, "", networkClient, EventDelivery.DeliveryLogType.NLOG_V2)
        eventDispatcher = EventDispatcher(appContext, nlogV1Delivery, nlogV2Delivery)
        
        nlogV1Delivery.start()
        nlogV2Delivery.start()
        eventDispatcher.start()
    }

    companion object {
        private val logTag = NTrackerCore::class.java.simpleName
        private const val SDK_VERSION = "3.1.3"

        /**
         * Common event types that trigger session updates
         */
        val sessionEventTypes = setOf(
            "pageview",
            "click",
            "impression",
            "custom.action"
        )

        val logTypeCodes = listOf("SRT30", "SRT5", "NLM30", "NLM5", "NLPA")

        /**
         * Upper bound on appID length checked in configure: a 100-character ID passes and a
         * 101-character ID fails.
         */
        private const val MAX_SERVICE_ID_LENGTH = 100

        private const val DEFAULT_LIMIT = 100

        /**
         * Set only by configure and reset to null if setup throws; isInitialized and every
         * instance?.let guard read it.
         */
        private var instance: NTrackerCore? = null
        
        /**
         * Flag to ensure app_open log is sent only once per process
         */
        private val appOpenLogSent = AtomicBoolean(false)

        /**
         * Delegates to NTrackerContext, so the result reflects the context's tracking state, not
         * anything held here.
         */
        @JvmStatic
        fun isSampledDevice(): Boolean = NTrackerContext.instance.isTrackingEnabled()

        /**
         * Can be false while NTrackerContext is already initialized, since configure runs context
         * init before constructing the core, and a throw in between leaves instance null.
         */
        val isInitialized: Boolean
            get() = instance != null

        /**
         * SharedFlow of the payloads published for tracked EVENT_V2 events.
         *
         * **Note:** Event publishing must be enabled via [enableEventPublishing] before events are emitted.
         */
        val eventFlow: SharedFlow<JSONObject>
            get() = NTrackerEventPublisher.eventFlow

        /**
         * Same allow check that logEvent and the lifecycle paths apply to event type strings.
         */
        fun isLogTypeEnabled(name: String): Boolean =
            NTrackerContext.instance.isEventAllowed(name)

        val sessionKey: String
            get() = NTrackerContext.instance.sessionKey

        val loggingOptions: Set<NTrackerLoggingOption>
            get() = NTrackerContext.instance.loggingOptions

        /**
         * Configures NTracker SDK with application ID and optional settings.
         */
        @JvmStatic
        @JvmOverloads
        @Synchronized
        fun configure(
            context: Context?,
            appID: String,
            phase: NTrackerPhase = NTrackerPhase.RELEASE,
            loggingOptions: Set<NTrackerLoggingOption> = emptySet(),
            networkClient: NTrackerNetworkClient? = null
        ) {
            // A null context logs an error and returns before anything else is touched.
            if (context == null) {
                GLog.error(logTag, "NTracker initialize fail. Context is null.")
                return
            }

            // SharedPreferenceManager is initialized before the duplicate check, so a repeated
            // configure call still re-runs its init.
            val appContext = context.applicationContext ?: return
            SharedPreferenceManager.init(appContext)

            // Only the first successful configure takes effect; later calls with another appID,
            // phase, option set or networkClient are ignored.
            if (instance != null) {
                GLog.debugIfEnabled(logTag, "NTracker is already initialized.")
                return
            }

            // Configuration is loaded and the info banner logged before appID validation, so the
            // banner appears even when the ID is rejected.
            val configuration = NTrackerConfiguration.loadConfiguration(context, phase)
            val logger = GLog
            logger.info(logTag, "-- NTracker SDK Info ------------")
            logger.info(logTag, "- version : $SDK_VERSION")
            logger.info(logTag, "- appID :  $appID (corp: ${configuration.corp}, service: ${configuration.service})")
            logger.info(logTag, "- appName : ${configuration.appName} (schemaVersion: ${configuration.schemaServiceVer})")
            logger.info(logTag, "- phase : ${phase.name}")
            logger.info(logTag, "- network : ${if (networkClient == null) "default" else "custom"}")
            // Options are logged as sorted enum ordinals, for example [0, 2].
            logger.info(logTag, "- options : ${loggingOptions.map { it.ordinal }.sorted()}")
            logger.info(logTag, "---------------------------------")

            if (loggingOptions.contains(NTrackerLoggingOption.DISABLE_APP_LIFECYCLE)) {
                logger.warnIfEnabled(logTag, "DISABLE_APP_LIFECYCLE")
            }
            if (loggingOptions.contains(NTrackerLoggingOption.DISABLE_ADID)) {
                logger.warnIfEnabled(logTag, "DISABLE_ADID")
            }

            // Validate serviceId
            if (appID.trim { it <= ' ' }.isEmpty()) {
                // trim { it <= ' ' } strips every character up to and including space from both
                // ends, so an ID made only of spaces and tabs is rejected here.
                logger.error(logTag, "NTracker initialize fail. Service ID is invalid.")
                return
            }
            if (appID.isEmpty()) {
                logger.error(logTag, "NTracker initialize fail. Service ID is empty.")
                return
            }
            // Length is counted on the untrimmed ID, in UTF-16 chars.
            if (appID.length > MAX_SERVICE_ID_LENGTH) {
                logger.error(logTag, "NTracker initialize fail. Service ID exceeds $MAX_SERVICE_ID_LENGTH characters.")
                return
            }

            // An exception from context init, core construction or callback registration is logged
            // and leaves instance null so a later configure can retry; context state set before
            // the failure is not undone here.
            try {
                NTrackerContext.instance.init(appContext, appID, configuration, loggingOptions, phase)
                // Constructing the core starts its deliveries and dispatcher at once (see init).
                instance = NTrackerCore(appContext, networkClient ?: NTrackerHttpsURLConnectionClient())
                // each activity's start and stop begins and ends a session (onActivityStart, onActivityStop)
                (appContext as? Application)?.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                    // Only started and stopped are forwarded, with the activity's simple class
                    // name as the name in session logs. The callbacks are registered only when
                    // applicationContext is an Application; otherwise no activity events reach
                    // this class along this path.
                    override fun onActivityStarted(activity: Activity) = onActivityStart(activity.javaClass.simpleName)
                    override fun onActivityStopped(activity: Activity) = onActivityStop(activity.javaClass.simpleName)
                    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
                    override fun onActivityResumed(activity: Activity) = Unit
                    override fun onActivityPaused(activity: Activity) = Unit
                    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
                    override fun onActivityDestroyed(activity: Activity) = Unit
                })
            } catch (e: Exception) {
                logger.error(logTag, "NTracker initialization is failed. : ${e.message}")
                instance = null
            }
        }

        /**
         * Synchronized on the companion together with configure and onActivityStop, so start, stop
         * and setup do not interleave.
         */
        @Synchronized
        fun onActivityStart(activityName: String) {
            GLog.infoIfEnabled(logTag, "START NTracker : activity=$activityName")

            // Before configure this logs the start line and returns without touching session
            // state.
            if (!isInitialized) return

            try {
                val ctx = NTrackerContext.instance

                // Schedule app_open log once per app process
                if (appOpenLogSent.compareAndSet(false, true)) {
                    // compareAndSet flips the flag once per process, so the app open log is
                    // scheduled on the first activity start only, not on later restarts.
                    scheduleAppOpenLog(ctx)
                }

                // The key is refreshed on every start, before the session start logs are built.
                ctx.refreshSessionKey()

                // Session start logs are skipped when SESSION_START is not allowed or
                // DISABLE_APP_LIFECYCLE is set; the refreshed key applies either way.
                if (ctx.isEventAllowed(NTrackerLogType.SESSION_START.type) &&
                    !ctx.loggingOptions.contains(NTrackerLoggingOption.DISABLE_APP_LIFECYCLE)
                ) {
                    // The previous session info stored by onActivityStop is attached to both the
                    // V1 and V2 start logs.
                    val previousSessionInfo = SharedPreferenceManager.getPreviousSessionInfo()
                    val logMap = NLogLifecycle.SessionStart(activityName, previousSessionInfo).toEventMap()
                    instance?.let { it.offerEvent(NLog(NLog.LogType.LIFECYCLE, ctx, logMap)) }

                    val logMapV2 = NLogLifecycleV2.SessionStart(activityName, previousSessionInfo).toEventMap()
                    instance?.let { it.offerEvent(NLog(NLog.LogType.LIFECYCLE_V2, ctx, logMapV2)) }
                }
            } catch (e: Exception) {
                // Any failure during start is followed by a stop with an empty activity name,
                // which may offer end logs and store previous session info.
                onActivityStop()
            }

            GLog.infoIfEnabled(logTag, "NTracker is started.")
        }

        /**
         * The default empty activity name is what the failure path in onActivityStart uses.
         */
        @Synchronized
        fun onActivityStop(activityName: String = "") {
            val logger = GLog
            logger.infoIfEnabled(logTag, "STOP NTracker : activity=$activityName")

            // result unused: stopping runs regardless of initialization
            isInitialized

            try {
                val ctx = NTrackerContext.instance

                if (ctx.isEventAllowed(NTrackerLogType.SESSION_END.type) &&
                    !ctx.loggingOptions.contains(NTrackerLoggingOption.DISABLE_APP_LIFECYCLE)
                ) {
                    // One duration, measured from the context's session start, goes into both end
                    // logs and the stored previous session.
                    val duration = ctx.elapsedSinceSessionStart

                    val log = NLog(NLog.LogType.LIFECYCLE, ctx, NLogLifecycle.SessionEnd(duration, activityName).toEventMap())
                    // Without a core no end log is offered, but the previous session info below is
                    // still saved.
                    instance?.let { it.offerEvent(log) }

                    val logV2 = NLog(NLog.LogType.LIFECYCLE_V2, ctx, NLogLifecycleV2.SessionEnd(duration, activityName).toEventMap())
                    instance?.let { it.offerEvent(logV2) }

                    // The V1 end log's creation time is stored as the end time; the next
                    // onActivityStart reads this record back as previousSessionInfo.
                    val sessionInfo = PreviousSessionInfo(
                        ctx.sessionKey,
                        log.getCreatedTimeMillis(),
                        duration,
                        PreviousSessionInfo.SessionInfoType.SESSION_END
                    )
                    SharedPreferenceManager.setPreviousSessionInfo(sessionInfo)
                }
            } catch (e: Exception) {
                // Failures are only logged; the stop line below still prints.
                logger.errorWithException(logTag, "failed to stop NTracker. ", e)
            }

            logger.infoIfEnabled(logTag, "NTracker is stopped.")
        }

        @JvmStatic
        fun disableEventPublishing() {
            // Affects only publishing to eventFlow; logs are still offered to the dispatcher.
            NTrackerEventPublisher.disable()
            GLog.debugIfEnabled(logTag, "event publishing disabled")
        }

        @JvmStatic
        fun enableEventPublishing() {
            NTrackerEventPublisher.enable()
            GLog.debugIfEnabled(logTag, "event publishing enabled")
        }

        @JvmStatic
        fun enableDebugLog(enable: Boolean) {
            GLog.setDebugEnabled(enable)
        }

        /**
         * Reads NTrackerContext directly, with no isInitialized check.
         */
        @JvmStatic
        fun getSDKInfos(): Map<String, Any?> = mapOf(
            "InfoKeyDeviceID" to NTrackerContext.instance.deviceId,
            "InfoKeySDKVersion" to SDK_VERSION,
            "InfoKeyDeviceType" to NTrackerContext.instance.deviceInfo.deviceType,
            "InfoKeyPixelRatio" to NTrackerContext.instance.deviceInfo.screenDensity
        )

        @JvmStatic
        fun setEntryLinkUrl(url: String) {
            // Only a URL with a non-empty nci parameter updates currentPage, where the value waits
            // until the next pageview consumes it in resolveMktc; a URL ending in ?nci=abc stores
            // abc.
            val mktc = extractMktc(url)
            if (mktc != null) {
                NTrackerContext.instance.currentPage = mktc
                GLog.debugIfEnabled(logTag, "entry link mktc set: $mktc")
            }
        }

        @JvmStatic
        fun setCustomParams(value: Map<String, Any?>?) {
            // Assigned to the context as given, with no initialization check.
            NTrackerContext.instance.params = value
        }

        @JvmStatic
        fun setUserProperty(name: String, value: Any?) {
            NTrackerContext.instance.putCustomProperty(name, value)
        }

        @JvmStatic
        fun setCookieHandler(handler: NTrackerCookieHandler) {
            // Unlike the other setters this one refuses before configure; without a handler the
            // cookie helpers below write nothing.
            if (!isInitialized) {
                GLog.debugIfEnabled(logTag, "NTracker is not initialized. Cannot set Cookie Handler")
                return
            }
            NTrackerContext.instance.cookieHandler = handler
        }

        @JvmStatic
        @Suppress("unused")
        fun setABTExps(exps: List<Any>?) {
            NTrackerContext.instance.exps = exps
        }

        /**
         * Tracks an event for the configured application.
         *
         * @return JSONObject containing the logged payload, or null when logging not possible
         */
        @JvmStatic
        @JvmOverloads
        fun trackEvent(
            parameters: Map<String, Any?>,
            logType: NLog.LogType,
            tags: Map<String, Any?>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = true
        ): JSONObject? {
            // Both overloads copy parameters with toMutableMap, so logEvent can add srt30 without
            // changing the caller's map.
            if (!isInitialized) {
                GLog.error(logTag, "NTracker not initialized, failed to logEvent")
                GLog.error(logTag, parameters.toString())
                return null
            }
            // Passes null for appID, corp, service and schemaVersion.
            return logEvent(
                parameters.toMutableMap(), logType, tags, extraEnvParameters, immediate,
                null, null, null, null
            )
        }

        /**
         * Overload for logging under an explicit appID, corp and service; every other step matches
         * the first overload.
         */
        @JvmStatic
        @JvmOverloads
        fun trackEvent(
            appID: String,
            corp: String?,
            service: String?,
            parameters: Map<String, Any?>,
            logType: NLog.LogType,
            tags: Map<String, Any?>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = true,
            schemaVersion: String? = null
        ): JSONObject? {
            if (!isInitialized) {
                GLog.error(logTag, "NTracker not initialized, failed to logEvent (appID: $appID / corp: $corp / svc: $service)")
                GLog.error(logTag, parameters.toString())
                return null
            }
            return logEvent(
                parameters.toMutableMap(), logType, tags, extraEnvParameters, immediate,
                appID, corp, service, schemaVersion
            )
        }

        /**
         * Returns null when type is missing or not a String, or when that type is not allowed;
         * otherwise returns the NLog payload, which may itself be null.
         */
        private fun logEvent(
            customParams: MutableMap<String, Any?>,
            logType: NLog.LogType,
            tags: Map<String, Any?>?,
            extraEnvParameters: List<NLogParam>?,
            immediate: Boolean,
            appID: String?,
            corp: String?,
            service: String?,
            schemaVersion: String?
        ): JSONObject? {
            val eventType = customParams["type"]
            if (eventType !is String) {
                GLog.error(logTag, "parameter map must have 'type' key.")
                return null
            }

            if (!NTrackerContext.instance.isEventAllowed(eventType)) return null

            // Session handling runs only for EVENT_V2 logs whose type is in sessionEventTypes, so
            // a V2 click qualifies but a V1 pageview does not.
            if (logType == NLog.LogType.EVENT_V2 && eventType in sessionEventTypes) {
                val isPageview = eventType == "pageview"
                val mktc = resolveMktc(isPageview, customParams)

                // The result of resolveSession, decided from the pageview flag and mktc, drives
                // the cookie updates and the srt30 field below.
                val sessionResult = NTrackerContext.instance.resolveSession(isPageview, mktc)

                // A new NLM30 value is written before the delete flag is checked, so if both were
                // set the final cookie write is the clear.
                sessionResult.newNlm30?.let { setNlm30Cookie(it) }
                if (sessionResult.deleteNlm30) {
                    clearNlm30Cookie()
                }

                // Clears the NLPA cookie that setNlpaCookie writes on a V2 click.
                if (sessionResult.prevActionUsed) {
                    clearNlpaCookie()
                }

                // srt30 is added only when non-empty, and it replaces any srt30 the caller passed.
                if (sessionResult.sessionDict.isNotEmpty()) {
                    customParams["srt30"] = sessionResult.sessionDict
                }
            }

            val logger = GLog
            logger.debugIfEnabled(logTag, "trackEvent (type: $eventType, logType: $logType)")
            // Built after srt30 is inserted, so the session dictionary is part of the log's
            // parameters.
            val log = NLog(
                logType,
                NTrackerContext.instance,
                customParams,
                tags,
                extraEnvParameters,
                immediate,
                appID,
                corp,
                service,
                schemaVersion
            )

            // Each V2 click writes its log ID to the NLPA cookie with max-age 5, in seconds.
            if (logType == NLog.LogType.EVENT_V2 && eventType == "click") {
                setNlpaCookie(log.getNlogId())
            }

            // Offering comes before building the payload; offerEvent catches dispatcher
            // exceptions, so the caller still gets a payload.
            instance?.let { it.offerEvent(log) }

            val payload = log.toPayload()
            // Only EVENT_V2 payloads are published; other log types are returned but never reach
            // eventFlow.
            if (logType == NLog.LogType.EVENT_V2 && payload != null) {
                NTrackerEventPublisher.publish(payload)
            }

            return payload
        }

        /**
         * For pageviews, returns the mktc of the page URL or else the pending entry-link mktc.
         * A pending entry-link mktc is consumed by the first pageview.
         */
        private fun resolveMktc(isPageview: Boolean, parameters: Map<String, Any?>): String? {
            // Non-pageviews return null and never consume the pending entry-link mktc.
            if (!isPageview) return null
            val pageUrl = parameters["page_url"] as? String
            val mktc = if (pageUrl != null) extractMktc(pageUrl) else null

            // The pending entry-link value is cleared on every pageview, even when the page URL's
            // own mktc wins: page_url with nci=A and pending B returns A and drops B.
            val entryLinkMktc = NTrackerContext.instance.currentPage
            if (entryLinkMktc != null) {
                NTrackerContext.instance.currentPage = null
            }
            return mktc ?: entryLinkMktc
        }

        /**
         * Extracts the mktc value (nci query parameter) from a URL.
         * Returns only the first 16 characters, or null when absent or empty.
         */
        fun extractMktc(url: String): String? {
            return try {
                // getQueryParameter returns the decoded value; take(16) keeps the first 16 chars,
                // so a 20-character nci is cut to 16.
                val uri = Uri.parse(url)
                uri.getQueryParameter("nci")?.takeIf { it.isNotEmpty() }?.take(16)
            } catch (e: Exception) {
                GLog.debugIfEnabled(logTag, "failed to extract mktc(nci) from url: $url")
                null
            }
        }

        private fun setNlm30Cookie(nlm30Value: String) {
            // Without a cookie domain no cookie is written; max-age=604800 seconds keeps NLM30 for
            // seven days, and the leading dot in the domain attribute widens it to subdomains.
            val domain = NTrackerContext.instance.cookieDomain ?: return
            val cookieString = "NLM30=$nlm30Value; path=/; domain=.$domain; max-age=604800"
            NTrackerContext.instance.cookieHandler?.setCookie2(cookieString)
        }

        private fun clearNlm30Cookie() {
            clearCookie("NLM30")
        }

        private fun setNlpaCookie(logId: String) {
            val domain = NTrackerContext.instance.cookieDomain ?: return
            val cookieString = "NLPA=$logId; path=/; domain=.$domain; max-age=5"
            NTrackerContext.instance.cookieHandler?.setCookie2(cookieString)
        }

        private fun clearNlpaCookie() {
            clearCookie("NLPA")
        }

        private fun clearCookie(name: String) {
            val domain = NTrackerContext.instance.cookieDomain ?: return
            // An empty value with max-age=0 expires the cookie; path and domain match those used
            // by the setters, so the same cookie is replaced.
            val cookieString = "$name=; path=/; domain=.$domain; max-age=0"
            NTrackerContext.instance.cookieHandler?.setCookie2(cookieString)
        }

        /**
         * Schedules app open log to be sent.
         * Called only once per app process, on the first Activity start.
         */
        @Synchronized
        fun scheduleAppOpenLog(ctx: NTrackerContext) {
            // The app open request waits until updateAppSetId invokes this block; if it never
            // does, no app open log is sent.
            ctx.updateAppSetId {
                requestAppOpenLog(ctx)
            }
        }

        /**
         * Requests and logs app open event with install referrer information.
         * The callback provides install referrer info if available.
         */
        private fun requestAppOpenLog(ctx: NTrackerContext) {
            // The callback can fire later, so the allow rule and DISABLE_APP_LIFECYCLE are checked
            // when it fires; a null referrerInfo gives a null referrer and 0 timestamps.
            InstallReferrerUtil.requestInstallReferrer(
                ctx.appContext,
                object : InstallReferrerUtil.InstallReferrerCallback {
                    override fun onInstallReferrerReceived(referrerInfo: InstallReferrerUtil.InstallReferrerInfo?) {
                        // Log app open event with install referrer information
                        if (ctx.isEventAllowed(NTrackerLogType.APP_OPEN.type) &&
                            !ctx.loggingOptions.contains(NTrackerLoggingOption.DISABLE_APP_LIFECYCLE)
                        ) {
                            // The core is read at callback time, so nothing is sent if none exists
                            // then.
                            val core = instance
                            if (core != null) {
                                // LIFECYCLE
                                val logMap = NLogLifecycle.AppOpen(
                                    referrerInfo?.referrer,
                                    referrerInfo?.clickTimeStamp ?: 0L,
                                    referrerInfo?.installTimestamp ?: 0L
                                ).toEventMap()
                                core.offerEvent(NLog(NLog.LogType.LIFECYCLE, ctx, logMap))

                                // LIFECYCLE_V2
                                val logMapV2 = NLogLifecycleV2.AppOpen(
                                    referrerInfo?.referrer,
                                    referrerInfo?.clickTimeStamp ?: 0L,
                                    referrerInfo?.installTimestamp ?: 0L
                                ).toEventMap()
                                core.offerEvent(NLog(NLog.LogType.LIFECYCLE_V2, ctx, logMapV2))
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Every log reaches the dispatcher through this method; exceptions from enqueue are logged and
     * not rethrown.
     */
    private fun offerEvent(log: NLog) {
        try {
            eventDispatcher.enqueue(log)
        } catch (e: Exception) {
            GLog.errorWithException(logTag, "failed to offer event to dispatcher.", e)
        }
    }
}
