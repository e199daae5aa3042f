package com.navercorp.ntracker.ntrackersdk

import android.content.Context
import com.navercorp.ntracker.ntrackersdk.log.NLog
import com.navercorp.ntracker.ntrackersdk.network.NTrackerNetworkClient
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import org.json.JSONObject

/**
 * The private constructor means no instances exist. All access goes through the static companion
 * methods, which delegate to NTrackerCore.
 */
class NTracker private constructor() {
    /**
     * Companion object provides static methods that can be called in different modules upon request.
     */
    companion object {

        /**
         * Invoke this method with [context], [appID], [phase] and [loggingOptions] in order to initialize the NTracker/NTrackerCore.
         * @see NTrackerPhase
         */
        @JvmOverloads
        @Synchronized
        @JvmStatic
        fun configure(
            context: Context?,
            appID: String,
            phase: NTrackerPhase,
            loggingOptions: Set<NTrackerLoggingOption>,
            networkClient: NTrackerNetworkClient? = null
        ) {
            // @Synchronized locks the companion object, so concurrent configure calls run one at a
            // time. The tracking methods below take no such lock.
            NTrackerCore.configure(context, appID, phase, loggingOptions, networkClient)
        }

        /**
         * @param immediate true to track the event as soon as possible
         */
        @JvmOverloads
        @JvmStatic
        fun trackPerformanceEvent(parameters: Map<String, Any?>, immediate: Boolean){
            // The parameters map is passed as given, with no event data merged in and no extra
            // lists. Only immediate is set by name.
            NTrackerCore.trackEvent(parameters, NLog.LogType.PERFORMANCE, immediate = immediate)
        }

        /**
         * Invoke this method with [event], [extraParams], [extraParamList] and [extraEnvParameters] in order to send events.
         */
        @JvmOverloads
        @JvmStatic
        fun trackEvent(
            event: NLogEvent,
            extraParams: Map<String, Any?>? = null,
            extraParamList: List<NLogParam>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = false
        ) {
            // This delegates to trackAndReturnEvent and drops the returned log, so both paths
            // always build the same log.
            trackAndReturnEvent(event, extraParams, extraParamList, extraEnvParameters, immediate)
        }

        /**
         * Invoke this method with [event], [extraEnvParameters] and [immediate] in order to send events V2.
         */
        @JvmOverloads
        @JvmStatic
        fun trackEventV2(event: NLogEventV2, extraEnvParameters: List<NLogParam>? = null, immediate: Boolean = false): JSONObject? {
            // V2 events have no extraParams or extraParamList. Only the event data and the
            // environment parameters reach the core.
            return NTrackerCore.trackEvent(event.data(), NLog.LogType.EVENT_V2, null, extraEnvParameters, immediate)
        }

        /**
         * Invoke this method with [event], [extraParams], [extraParamList] and [extraEnvParameters] in order to send anonymous events.
         */
        @JvmOverloads
        @JvmStatic
        fun trackAnonymousEvent(
            event: NLogEvent,
            extraParams: Map<String, Any?>? = null,
            extraParamList: List<NLogParam>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = false
        ) {
            // This delegates to trackAndReturnAnonymousEvent and discards the returned log.
            trackAndReturnAnonymousEvent(event, extraParams, extraParamList, extraEnvParameters, immediate)
        }

        /**
         * Invoke this method with [event], [extraEnvParameters] and [immediate] in order to send anonymous events V2.
         */
        @JvmOverloads
        @JvmStatic
        fun trackAnonymousEventV2(event: NLogEventV2, extraEnvParameters: List<NLogParam>? = null, immediate: Boolean = false): JSONObject? {
            // This uses the same shape as trackEventV2 but with the ANONYMOUS_V2 log type.
            return NTrackerCore.trackEvent(event.data(), NLog.LogType.ANONYMOUS_V2, null, extraEnvParameters, immediate)
        }

        /**
         * Invoke this method with [event], [extraParams], [extraParamList] and [extraEnvParameters] in order to send events
         * and get the tracked log back.
         */
        @JvmOverloads
        @JvmStatic
        fun trackAndReturnEvent(
            event: NLogEvent,
            extraParams: Map<String, Any?>? = null,
            extraParamList: List<NLogParam>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = false
        ): JSONObject? {
            // `Map.plus` builds a new map, and on a duplicate key the value from extraParams wins.
            // For example, data {"a":1} with extras {"a":2,"b":3} sends {"a":2,"b":3}. Null extras
            // send the event data unchanged.
            return NTrackerCore.trackEvent(
                event.data() + extraParams.orEmpty(), NLog.LogType.EVENT,
                extraParamList, extraEnvParameters, immediate
            )
        }

        /**
         * Invoke this method with [event], [extraParams], [extraParamList] and [extraEnvParameters] in order to send anonymous events
         * and get the tracked log back.
         */
        @JvmOverloads
        @JvmStatic
        fun trackAndReturnAnonymousEvent(
            event: NLogEvent,
            extraParams: Map<String, Any?>? = null,
            extraParamList: List<NLogParam>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = false
        ): JSONObject? {
            // This uses the same merge as trackAndReturnEvent: extraParams overrides matching keys
            // from event data. It differs only in the ANONYMOUS log type.
            return NTrackerCore.trackEvent(
                event.data() + extraParams.orEmpty(), NLog.LogType.ANONYMOUS,
                extraParamList, extraEnvParameters, immediate
            )
        }

        /*
         * Advanced APIs which allow to overwrite corp and service through a catalog
         */

        /**
         * Invoke this method with [appID], [event] and [catalog] in order to send events.
         */
        @JvmOverloads
        @JvmStatic
        fun trackEvent(
            appID: String,
            event: NLogEvent,
            catalog: Catalog = Catalog.Inherit,
            extraParams: Map<String, Any?>? = null,
            extraParamList: List<NLogParam>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = false
        ) {
            // This delegates to the catalog overload of trackAndReturnEvent and discards its
            // result.
            trackAndReturnEvent(appID, event, catalog, extraParams, extraParamList, extraEnvParameters, immediate)
        }

        /**
         * Invoke this method with [appID], [event] and [catalog] in order to send anonymous events.
         */
        @JvmOverloads
        @JvmStatic
        fun trackAnonymousEvent(
            appID: String,
            event: NLogEvent,
            catalog: Catalog = Catalog.Inherit,
            extraParams: Map<String, Any?>? = null,
            extraParamList: List<NLogParam>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = false
        ) {
            // This delegates to the catalog overload of trackAndReturnAnonymousEvent and discards
            // its result.
            trackAndReturnAnonymousEvent(appID, event, catalog, extraParams, extraParamList, extraEnvParameters, immediate)
        }

        /**
         * Invoke this method with [appID], [event] and [catalog] in order to send events and get the tracked log back.
         */
        @JvmOverloads
        @JvmStatic
        fun trackAndReturnEvent(
            appID: String,
            event: NLogEvent,
            catalog: Catalog = Catalog.Inherit,
            extraParams: Map<String, Any?>? = null,
            extraParamList: List<NLogParam>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = false
        ): JSONObject? {
            // Extras are merged before choosing the catalog, so both branches send identical
            // parameters. The same key rule applies: extraParams overrides event data.
            val parameters = event.data() + extraParams.orEmpty()
            // This when is an expression with no else branch, so Catalog has only Custom and
            // Inherit. A new subtype would fail to compile here until it gets a branch. Inherit
            // passes null for corp, service and schema version, while Custom supplies all three.
            return when (catalog) {
                is Catalog.Custom -> NTrackerCore.trackEvent(
                    appID, catalog.corp, catalog.service, parameters, NLog.LogType.EVENT, extraParamList,
                    extraEnvParameters, immediate, catalog.schemaVersion
                )
                is Catalog.Inherit -> NTrackerCore.trackEvent(
                    appID, null, null, parameters, NLog.LogType.EVENT, extraParamList,
                    extraEnvParameters, immediate, null
                )
            }
        }

        /**
         * Invoke this method with [appID], [event] and [catalog] in order to send anonymous events and get the tracked log back.
         */
        @JvmOverloads
        @JvmStatic
        fun trackAndReturnAnonymousEvent(
            appID: String,
            event: NLogEvent,
            catalog: Catalog = Catalog.Inherit,
            extraParams: Map<String, Any?>? = null,
            extraParamList: List<NLogParam>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = false
        ): JSONObject? {
            // This is the same merge and dispatch as trackAndReturnEvent, except that the log type
            // is ANONYMOUS.
            val parameters = event.data() + extraParams.orEmpty()
            return when (catalog) {
                is Catalog.Custom -> NTrackerCore.trackEvent(
                    appID, catalog.corp, catalog.service, parameters, NLog.LogType.ANONYMOUS, extraParamList,
                    extraEnvParameters, immediate, catalog.schemaVersion
                )
                is Catalog.Inherit -> NTrackerCore.trackEvent(
                    appID, null, null, parameters, NLog.LogType.ANONYMOUS, extraParamList,
                    extraEnvParameters, immediate, null
                )
            }
        }


        /*
         *  V2 (interface for sdk module)
         */

        /**
         * Invoke this method with [moduleName], [event], [catalog] and [immediate] in order to send events V2.
         * A custom [catalog] overwrites corp, service and schema version.
         */
        @JvmOverloads
        @JvmStatic
        fun trackEventV2(
            moduleName: String,
            event: NLogEventV2,
            catalog: CatalogV2 = CatalogV2.Inherit,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = false
        ): JSONObject? {
            // moduleName goes in the same argument position that the Catalog overloads use for
            // appID. V2 events pass null where the list of extra params would go.
            return when (catalog) {
                is CatalogV2.Custom -> NTrackerCore.trackEvent(
                    moduleName, catalog.corp, catalog.service, event.data(), NLog.LogType.EVENT_V2, null,
                    extraEnvParameters, immediate, catalog.schemaVersion
                )
                is CatalogV2.Inherit -> NTrackerCore.trackEvent(
                    moduleName, null, null, event.data(), NLog.LogType.EVENT_V2, null,
                    extraEnvParameters, immediate, null
                )
            }
        }

        /**
         * Invoke this method with [moduleName], [event], [catalog] and [immediate] in order to send anonymous events V2.
         * A custom [catalog] overwrites corp, service and schema version.
         */
        @JvmOverloads
        @JvmStatic
        fun trackAnonymousEventV2(
            moduleName: String,
            event: NLogEventV2,
            catalog: CatalogV2 = CatalogV2.Inherit,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = false
        ): JSONObject? {
            // This mirrors trackEventV2 with the ANONYMOUS_V2 log type. A Custom catalog sets
            // corp, service and schema version, and Inherit passes null for each.
            return when (catalog) {
                is CatalogV2.Custom -> NTrackerCore.trackEvent(
                    moduleName, catalog.corp, catalog.service, event.data(), NLog.LogType.ANONYMOUS_V2, null,
                    extraEnvParameters, immediate, catalog.schemaVersion
                )
                is CatalogV2.Inherit -> NTrackerCore.trackEvent(
                    moduleName, null, null, event.data(), NLog.LogType.ANONYMOUS_V2, null,
                    extraEnvParameters, immediate, null
                )
            }
        }
    }

}
