package com.navercorp.ntracker.ntrackersdk

import android.content.Context
import com.navercorp.ntracker.ntrackersdk.network.NTrackerNetworkClient
import org.json.JSONObject

/**
 * All entry points are static members of the companion object, so callers never create an NTracker
 * instance.
 */
class NTracker {

    companion object {

        /**
         * This tag is used to label SDK log lines coming from this class.
         */
        private val tag = NTracker::class.java.simpleName

        /**
         * Initialize N-TRACKER SDK, set event destination url, phase, logging options and network client.
         *
         * @param context
         * @param url event destination url
         * @param phase N-TRACKER's phase
         * @param loggingOptions log options
         * @param networkClient network client for sending batch payload
         */
        @Synchronized
        @JvmStatic
        @JvmOverloads
        fun configure(
            context: Context?,
            url: String,
            phase: NTrackerPhase = NTrackerPhase.REAL,
            loggingOptions: Set<NTrackerLoggingOption> = setOf(NTrackerLoggingOption.REAL_TIME_LOG, NTrackerLoggingOption.BATCH_LOG),
            networkClient: NTrackerNetworkClient? = NTrackerHttpsClient(url)
        ) {

            // When the SDK is already enabled, this call is a reconfiguration, so the running
            // batch log timer is stopped before any setting changes. @Synchronized locks the
            // companion object, so two configure calls cannot interleave; the track methods do not
            // take that lock. If networkClient is omitted, the default NTrackerHttpsClient is
            // built from this call's url.
            if (NTrackerStatus.getInstance().isEnabled()) {

                // The config singleton is fetched only when a timer may already be running.
                val config = NTrackerConfig.getInstance()

                // stop timer for batch log
                config.stopBatchLogTimer()

            }

            // context may be null, so the library package name is used in its place. The value is
            // only used in the log line below.
            val packageName = if(context is Context) context.packageName else BuildConfig.LIBRARY_PACKAGE_NAME
            // The SDK version and package name are logged on every configure, including repeated
            // calls.
            NTrackerLogger.d(tag, "init NTracker SDK, version: ${BuildConfig.SDK_VERSION}, packageName: $packageName")

            // Set trackURL
            NTrackerConfig.getInstance().setTrackURL(url)
            // Set NTrackerPhase
            NTrackerConfig.getInstance().setPhase(phase)
            // Set logging options
            NTrackerConfig.getInstance().setLogOption(loggingOptions)
            // determine the service environment from the phase
            determineServiceEnv(phase)

            // Network client
            NTrackerConfig.getInstance().setNetworkClient(networkClient)

            // Device and config init run only after the URL, phase, log options, service
            // environment and network client are stored, so anything they read from NTrackerConfig
            // already holds this call's values. Device init runs before config init.
            NTrackerDevice.getInstance().init(context, phase, networkClient)
            NTrackerConfig.getInstance().init(context, networkClient)
            // The session is started last, after device and config are initialized. Each configure
            // call starts it again.
            NTrackerSession.startSession()

        }

        /**
         * Track an event to event destination URL in real-time or batch way and return the log payload.
         *
         * @param event event to track
         * @param additionalParams optional event params
         * @param params optional log params
         * @param extraParams optional extra log params
         * @param needSync if true perform with synchronous. if false perform with asynchronous
         *
         * @return log payload.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAndReturnEvent(
            event: NLogEvent,
            additionalParams: Map<String, Any>? = null,
            params: List<NLogParam>? = null,
            extraParams: List<NLogParam>? = null,
            needSync: Boolean = false
        ): JSONObject? {
            // A null url and catalog leave trackEventByOption to use the configured destination.
            // The log option is read from NTrackerConfig on every call, so a later configure
            // changes it for events tracked after that.
            return trackEventByOption(
                event,
                null,
                null,
                additionalParams,
                params,
                extraParams,
                false,
                NTrackerLogEvent.NLOG_V1,
                NTrackerConfig.getInstance().getLogOption(),
                needSync
            )
        }

        /**
         * Track an anonymous event to event destination URL in real-time or batch way and return the log payload.
         *
         * @param event event to track
         * @param additionalParams optional event params
         * @param params optional log params
         * @param extraParams optional extra log params
         * @param needSync if true perform with synchronous. if false perform with asynchronous
         *
         * @return log payload.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAndReturnAnonymousEvent(
            event: NLogEvent,
            additionalParams: Map<String, Any>? = null,
            params: List<NLogParam>? = null,
            extraParams: List<NLogParam>? = null,
            needSync: Boolean = false
        ): JSONObject? {
            // This differs from trackAndReturnEvent only in the anonymous flag, which is true
            // here.
            return trackEventByOption(
                event,
                null,
                null,
                additionalParams,
                params,
                extraParams,
                true,
                NTrackerLogEvent.NLOG_V1,
                NTrackerConfig.getInstance().getLogOption(),
                needSync
            )
        }

        /**
         * Track an event to event destination URL in real-time or batch way.
         *
         * @param event event to track
         * @param additionalParams optional event params
         * @param params optional log params
         * @param extraParams optional extra log params
         * @param needSync if true perform with synchronous. if false perform with asynchronous
         */
        @JvmStatic
        @JvmOverloads
        fun trackEvent(
            event: NLogEvent,
            additionalParams: Map<String, Any>? = null,
            params: List<NLogParam>? = null,
            extraParams: List<NLogParam>? = null,
            needSync: Boolean = false
        ) {
            // This is the same call as trackAndReturnEvent, but the returned payload is dropped.
            trackEventByOption(
                event,
                null,
                null,
                additionalParams,
                params,
                extraParams,
                false,
                NTrackerLogEvent.NLOG_V1,
                NTrackerConfig.getInstance().getLogOption(),
                needSync
            )
        }

        /**
         * Track an anonymous event to event destination URL in real-time or batch way.
         *
         * @param event event to track
         * @param additionalParams optional event params
         * @param params optional log params
         * @param extraParams optional extra log params
         * @param needSync if true perform with synchronous. if false perform with asynchronous
         */
        @JvmStatic
        @JvmOverloads
        fun trackAnonymousEvent(
            event: NLogEvent,
            additionalParams: Map<String, Any>? = null,
            params: List<NLogParam>? = null,
            extraParams: List<NLogParam>? = null,
            needSync: Boolean = false
        ) {
            // This is the same call as trackAndReturnAnonymousEvent, with the payload dropped.
            trackEventByOption(
                event,
                null,
                null,
                additionalParams,
                params,
                extraParams,
                true,
                NTrackerLogEvent.NLOG_V1,
                NTrackerConfig.getInstance().getLogOption(),
                needSync
            )
        }

        /**
         * Track an event v2 to event destination URL in real-time or batch way.
         *
         * @param eventV2 event v2 to track
         * @param params optional log params
         * @param needSync if true perform with synchronous. if false perform with asynchronous
         *
         * @return log payload.
         */
        @JvmStatic
        @JvmOverloads
        fun trackEventV2(
            eventV2: NLogEventV2,
            params: List<NLogParam>? = null,
            needSync: Boolean = false
        ): JSONObject? {
            // The V2 path takes no additional or extra params and no log option argument, unlike
            // the NLOG_V1 path.
            return trackEventV2ByOption(
                eventV2,
                null,
                null,
                params,
                false,
                NTrackerLogEvent.NLOG_V2,
                needSync
            )
        }

        /**
         * Track an anonymous event v2 to event destination URL in real-time or batch way.
         *
         * @param eventV2 event v2 to track
         * @param params optional log params
         * @param needSync if true perform with synchronous. if false perform with asynchronous
         *
         * @return log payload.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAnonymousEventV2(
            eventV2: NLogEventV2,
            params: List<NLogParam>? = null,
            needSync: Boolean = false
        ): JSONObject? {
            // This matches trackEventV2 except that the anonymous flag is true.
            return trackEventV2ByOption(
                eventV2,
                null,
                null,
                params,
                true,
                NTrackerLogEvent.NLOG_V2,
                needSync
            )
        }

        /**
         * Track an event v2 to the given URL.
         *
         * @param url event destination url
         * @param eventV2 event v2 to track
         *
         * @return log payload.
         */
        @JvmStatic
        @JvmOverloads
        fun trackEventV2(url: String, eventV2: NLogEventV2): JSONObject? {
            // This overload passes no catalog or params and fixes needSync to false, so it always
            // runs asynchronously.
            return trackEventV2ByOption(
                eventV2,
                url,
                null,
                null,
                false,
                NTrackerLogEvent.NLOG_V2,
                false
            )
        }

        /**
         * Track an event v2 to the given URL with a catalog.
         *
         * @param url event destination url
         * @param eventV2 event v2 to track
         * @param catalog catalog of the event
         * @param params optional log params
         * @param needSync if true perform with synchronous. if false perform with asynchronous
         *
         * @return log payload.
         */
        @JvmStatic
        @JvmOverloads
        fun trackEventV2(
            url: String,
            eventV2: NLogEventV2,
            catalog: CatalogV2,
            params: List<NLogParam>? = null,
            needSync: Boolean = false
        ): JSONObject? {
            // The caller's url and catalog replace the configured destination and the null catalog
            // used by the shorter overloads.
            return trackEventV2ByOption(
                eventV2,
                url,
                catalog,
                params,
                false,
                NTrackerLogEvent.NLOG_V2,
                needSync
            )
        }

        /**
         * Track an anonymous event v2 to the given URL.
         *
         * @param url event destination url
         * @param eventV2 event v2 to track
         *
         * @return log payload.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAnonymousEventV2(url: String, eventV2: NLogEventV2): JSONObject? {
            // This is the anonymous counterpart of trackEventV2(url, eventV2). needSync is fixed
            // to false.
            return trackEventV2ByOption(
                eventV2,
                url,
                null,
                null,
                true,
                NTrackerLogEvent.NLOG_V2,
                false
            )
        }

        /**
         * Track an anonymous event v2 to the given URL with a catalog.
         *
         * @param url event destination url
         * @param eventV2 event v2 to track
         * @param catalog catalog of the event
         * @param params optional log params
         * @param needSync if true perform with synchronous. if false perform with asynchronous
         *
         * @return log payload.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAnonymousEventV2(
            url: String,
            eventV2: NLogEventV2,
            catalog: CatalogV2,
            params: List<NLogParam>? = null,
            needSync: Boolean = false
        ): JSONObject? {
            // This is the anonymous form of the url-and-catalog V2 call. needSync is passed
            // through here.
            return trackEventV2ByOption(
                eventV2,
                url,
                catalog,
                params,
                true,
                NTrackerLogEvent.NLOG_V2,
                needSync
            )
        }

        /**
         * Track a performance log in real-time or batch way.
         *
         * @param extraParams performance log data to track
         * @param needSync if true perform with synchronous. if false perform with asynchronous
         */
        @JvmStatic
        @JvmOverloads
        fun trackPerformanceEvent(extraParams: Map<String, Any>, needSync: Boolean = false) {
            // The performance event is named from Event.EventName.PERFORMANCE, and both numeric
            // arguments are fixed at 0, whatever the caller passes.
            val event = NLogEvent(
                Event.EventName.PERFORMANCE.toString(),
                0,
                0
            )
            // The caller's map is passed in the additionalParams slot, not as extraParams, and the
            // event uses the L5L6 format instead of NLOG_V1.
            trackEventByOption(event, null, null, extraParams, null, null, false, NTrackerLogEvent.L5L6, NTrackerConfig.getInstance().getLogOption(), needSync)
        }

        /**
         * Track an event to the given URL and return the log payload.
         *
         * @param url event destination url
         * @param event event to track
         *
         * @return log payload.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAndReturnEvent(url: String, event: NLogEvent): JSONObject? {
            // needSync is fixed to false here, so sending is always asynchronous. There is no
            // catalog and no extra parameters.
            return trackEventByOption(
                event,
                url,
                null,
                null,
                null,
                null,
                false,
                NTrackerLogEvent.NLOG_V1,
                NTrackerConfig.getInstance().getLogOption(),
                false
            )
        }

        /**
         * Track an event to the given URL with a catalog and return the log payload.
         *
         * @param url event destination url
         * @param event event to track
         * @param catalog catalog of the event
         * @param additionalParams optional event params
         * @param params optional log params
         * @param extraParams optional extra log params
         * @param needSync if true perform with synchronous. if false perform with asynchronous
         *
         * @return log payload.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAndReturnEvent(
            url: String,
            event: NLogEvent,
            catalog: Catalog,
            additionalParams: Map<String, Any>? = null,
            params: List<NLogParam>? = null,
            extraParams: List<NLogParam>? = null,
            needSync: Boolean = false
        ): JSONObject? {
            // The url and catalog come from the caller. Params and needSync are forwarded, while
            // the log option is still read from config.
            return trackEventByOption(
                event,
                url,
                catalog,
                additionalParams,
                params,
                extraParams,
                false,
                NTrackerLogEvent.NLOG_V1,
                NTrackerConfig.getInstance().getLogOption(),
                needSync
            )
        }

        /**
         * Track an anonymous event to the given URL and return the log payload.
         *
         * @param url event destination url
         * @param event event to track
         *
         * @return log payload.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAndReturnAnonymousEvent(url: String, event: NLogEvent): JSONObject? {
            // This is the anonymous form of the url-only overload. needSync is fixed to false, and
            // no catalog or params are passed.
            return trackEventByOption(
                event,
                url,
                null,
                null,
                null,
                null,
                true,
                NTrackerLogEvent.NLOG_V1,
                NTrackerConfig.getInstance().getLogOption(),
                false
            )
        }

        /**
         * Track an anonymous event to the given URL with a catalog and return the log payload.
         *
         * @param url event destination url
         * @param event event to track
         * @param catalog catalog of the event
         * @param additionalParams optional event params
         * @param params optional log params
         * @param extraParams optional extra log params
         * @param needSync if true perform with synchronous. if false perform with asynchronous
         *
         * @return log payload.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAndReturnAnonymousEvent(
            url: String,
            event: NLogEvent,
            catalog: Catalog,
            additionalParams: Map<String, Any>? = null,
            params: List<NLogParam>? = null,
            extraParams: List<NLogParam>? = null,
            needSync: Boolean = false
        ): JSONObject? {
            // This is the anonymous form of the url-and-catalog call. All optional parts and
            // needSync are forwarded.
            return trackEventByOption(
                event,
                url,
                catalog,
                additionalParams,
                params,
                extraParams,
                true,
                NTrackerLogEvent.NLOG_V1,
                NTrackerConfig.getInstance().getLogOption(),
                needSync
            )
        }

        /**
         * Track an event to the given URL.
         *
         * @param url event destination url
         * @param event event to track
         */
        @JvmStatic
        @JvmOverloads
        fun trackEvent(url: String, event: NLogEvent) {
            // This matches the url-only trackAndReturnEvent, but the payload is discarded. It
            // always runs asynchronously.
            trackEventByOption(
                event,
                url,
                null,
                null,
                null,
                null,
                false,
                NTrackerLogEvent.NLOG_V1,
                NTrackerConfig.getInstance().getLogOption(),
                false
            )
        }

        /**
         * Track an event to the given URL with a catalog.
         *
         * @param url event destination url
         * @param event event to track
         * @param catalog catalog of the event
         * @param additionalParams optional event params
         * @param params optional log params
         * @param extraParams optional extra log params
         * @param needSync if true perform with synchronous. if false perform with asynchronous
         */
        @JvmStatic
        @JvmOverloads
        fun trackEvent(
            url: String,
            event: NLogEvent,
            catalog: Catalog,
            additionalParams: Map<String, Any>? = null,
            params: List<NLogParam>? = null,
            extraParams: List<NLogParam>? = null,
            needSync: Boolean = false
        ) {
            // This is the same call as the url-and-catalog trackAndReturnEvent, with the payload
            // dropped.
            trackEventByOption(
                event,
                url,
                catalog,
                additionalParams,
                params,
                extraParams,
                false,
                NTrackerLogEvent.NLOG_V1,
                NTrackerConfig.getInstance().getLogOption(),
                needSync
            )
        }

        /**
         * Track an anonymous event to the given URL.
         *
         * @param url event destination url
         * @param event event to track
         */
        @JvmStatic
        @JvmOverloads
        fun trackAnonymousEvent(url: String, event: NLogEvent) {
            // This is the anonymous url-only form. It always runs asynchronously, and the payload
            // is discarded.
            trackEventByOption(
                event,
                url,
                null,
                null,
                null,
                null,
                true,
                NTrackerLogEvent.NLOG_V1,
                NTrackerConfig.getInstance().getLogOption(),
                false
            )
        }

        /**
         * Track an anonymous event to the given URL with a catalog.
         *
         * @param url event destination url
         * @param event event to track
         * @param catalog catalog of the event
         * @param additionalParams optional event params
         * @param params optional log params
         * @param extraParams optional extra log params
         * @param needSync if true perform with synchronous. if false perform with asynchronous
         */
        @JvmStatic
        @JvmOverloads
        fun trackAnonymousEvent(
            url: String,
            event: NLogEvent,
            catalog: Catalog,
            additionalParams: Map<String, Any>? = null,
            params: List<NLogParam>? = null,
            extraParams: List<NLogParam>? = null,
            needSync: Boolean = false
        ) {
            // This is the anonymous url-and-catalog form, and its payload is discarded.
            trackEventByOption(
                event,
                url,
                catalog,
                additionalParams,
                params,
                extraParams,
                true,
                NTrackerLogEvent.NLOG_V1,
                NTrackerConfig.getInstance().getLogOption(),
                needSync
            )
        }

        /**
         * Track an event given as a map of params to the given URL and return the log payload.
         *
         * @param url event destination url
         * @param eventParams event params
         *
         * @return log payload.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAndReturnEvent(url: String, eventParams: Map<String, Any>): JSONObject? {
            // Map-based events go through trackEventParamsByOption, which receives neither a log
            // option nor a needSync flag from here.
            return trackEventParamsByOption(url, eventParams, null, null, false)
        }

        /**
         * Track an event given as a map of params to the given URL with a catalog and return the log payload.
         *
         * @param url event destination url
         * @param eventParams event params
         * @param catalog catalog of the event
         * @param additionalParams optional event params
         *
         * @return log payload.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAndReturnEvent(
            url: String,
            eventParams: Map<String, Any>,
            catalog: Catalog,
            additionalParams: Map<String, Any>? = null
        ): JSONObject? {
            // The catalog and additionalParams are forwarded, and the anonymous flag is false.
            return trackEventParamsByOption(url, eventParams, catalog, additionalParams, false)
        }

        /**
         * Track an anonymous event given as a map of params to the given URL and return the log payload.
         *
         * @param url event destination url
         * @param eventParams event params
         *
         * @return log payload.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAndReturnAnonymousEvent(url: String, eventParams: Map<String, Any>): JSONObject? {
            // This is the anonymous map-based form with no catalog or additional params.
            return trackEventParamsByOption(url, eventParams, null, null, true)
        }

        /**
         * Track an anonymous event given as a map of params to the given URL with a catalog and return the log payload.
         *
         * @param url event destination url
         * @param eventParams event params
         * @param catalog catalog of the event
         * @param additionalParams optional event params
         *
         * @return log payload.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAndReturnAnonymousEvent(
            url: String,
            eventParams: Map<String, Any>,
            catalog: Catalog,
            additionalParams: Map<String, Any>? = null
        ): JSONObject? {
            // This is the anonymous map-based form with a catalog.
            return trackEventParamsByOption(url, eventParams, catalog, additionalParams, true)
        }

        /**
         * Track an event given as a map of params to the given URL.
         *
         * @param url event destination url
         * @param eventParams event params
         */
        @JvmStatic
        @JvmOverloads
        fun trackEvent(url: String, eventParams: Map<String, Any>) {
            // This is the same call as the map-based trackAndReturnEvent, with the payload
            // discarded.
            trackEventParamsByOption(url, eventParams, null, null, false)
        }

        /**
         * Track an event given as a map of params to the given URL with a catalog.
         *
         * @param url event destination url
         * @param eventParams event params
         * @param catalog catalog of the event
         * @param additionalParams optional event params
         */
        @JvmStatic
        @JvmOverloads
        fun trackEvent(
            url: String,
            eventParams: Map<String, Any>,
            catalog: Catalog,
            additionalParams: Map<String, Any>? = null
        ) {
            // This is the map-based form with a catalog, with the payload discarded.
            trackEventParamsByOption(url, eventParams, catalog, additionalParams, false)
        }

        /**
         * Track an anonymous event given as a map of params to the given URL.
         *
         * @param url event destination url
         * @param eventParams event params
         */
        @JvmStatic
        @JvmOverloads
        fun trackAnonymousEvent(url: String, eventParams: Map<String, Any>) {
            // This is the anonymous map-based form, with the payload discarded.
            trackEventParamsByOption(url, eventParams, null, null, true)
        }

        /**
         * Track an anonymous event given as a map of params to the given URL with a catalog.
         *
         * @param url event destination url
         * @param eventParams event params
         * @param catalog catalog of the event
         * @param additionalParams optional event params
         */
        @JvmStatic
        @JvmOverloads
        fun trackAnonymousEvent(
            url: String,
            eventParams: Map<String, Any>,
            catalog: Catalog,
            additionalParams: Map<String, Any>? = null
        ) {
            // This is the anonymous map-based form with a catalog, with the payload discarded.
            trackEventParamsByOption(url, eventParams, catalog, additionalParams, true)
        }

    }

}
