package com.navercorp.ntracker.ntrackersdk

import android.content.Context
import org.json.JSONObject

class NTracker {

    /**
     * Catalog.Inherit is the default for every tracking overload below that takes a catalog.
     * Custom names a corp and a service explicitly.
     */
    sealed class Catalog {
        data class Custom(val corp: String, val service: String) : Catalog()
        object Inherit : Catalog()
    }

    /**
     * This is the same choice as Catalog, except that Custom also carries a schemaVersion.
     */
    sealed class CatalogV2 {
        data class Custom(val corp: String, val service: String, val schemaVersion: String) : CatalogV2()
        object Inherit : CatalogV2()
    }

    /**
     * This groups anonymous event types and declares no members of its own.
     */
    abstract class Anonymous {
        data class Geolocation(
            val latitude: Double, val longitude: Double, val connectionType: String? = null
        ) : NLogEvent, NLogEventV2 {
            /**
             * Geolocation(37.5, 127.0) yields {"type": "anonymous.geolocation", "lat": 37.5,
             * "lng": 127.0}. It implements both NLogEvent and NLogEventV2, so it is accepted by
             * both trackEvent and trackEventV2.
             */
            override fun data() = mapOf(
                    "type" to "anonymous.geolocation",
                    "lat" to latitude,
                    "lng" to longitude,
                ).let {
                    // Inside run, `this` is connectionType while `it` is still the map from let,
                    // so the key is appended only when connectionType is non-null. Otherwise the
                    // base map is returned as is, with no null entry.
                    connectionType?.run {
                        it + ("connection_type" to connectionType)
                    }?: it
                }
        }
    }

    /**
     * This groups the ACE event types and declares no members of its own.
     */
    abstract class ACE {
        data class ScreenView(val screenName: String) : NLogEvent {
            /**
             * Every ACE event carries the same "nlog_send_type" value of 1.
             */
            override fun data() = mapOf(
                "type" to "screenview",
                "nlog_send_type" to 1,
                "screen_name" to screenName
            )
        }

        data class Action(
            val screenName: String, val category: String, val action: String,
            val value: String? = null, val objValue: Map<String, Any>? = null
        ) : NLogEvent {
            /**
             * This uses different keys from data(): "act_screen_name" instead of "screen_name",
             * and no "type" or "nlog_send_type". The first map holds only strings, with "act_val"
             * present only when value is non-null. objValue is passed through unchanged as the
             * second element and may be null.
             */
            internal fun toPair(): Pair<Map<String, String>, Map<String, Any>?> {
                return Pair(buildMap { put("act_screen_name", screenName); put("act_cat", category); put("act_act", action)
                    value?.let {
                        put("act_val", it)
                    }
                }, objValue)
            }

            /**
             * listOfNotNull drops the null pairs, so an absent value or objValue leaves its key
             * out entirely instead of mapping it to null.
             */
            override fun data() = listOfNotNull(
                "type" to "action",
                "nlog_send_type" to 1,
                "screen_name" to screenName,
                "act_cat" to category,
                "act_act" to action,
                value?.let {
                    "act_val" to it
                },
                objValue?.let {
                    "act_oval" to it
                }
            ).toMap()
        }

        data class Timing(val screenName: String, val category: String, val action: String, val time: Long) : NLogEvent {
            /**
             * The event always starts at 0 and ends at time, so time is the length measured from
             * zero. For example, time = 250 gives start 0 and end 250. Every entry is non-null
             * here, so listOf is enough.
             */
            override fun data() = listOf(
                "type" to "trace",
                "nlog_send_type" to 1,
                "screen_name" to screenName,
                "action_type" to category,
                "action_name" to action,
                "start" to 0,
                "end" to time
            ).toMap()
        }

        data class Campaign(val screenName: String, val campaignName: String, val campaignSource: String, val campaignMedia: String?) : NLogEvent {
            /**
             * When campaignMedia is null, "cp_media" is left out of the map rather than sent as
             * null.
             */
            override fun data() = listOfNotNull(
                "type" to "campaign",
                "nlog_send_type" to 1,
                "screen_name" to screenName,
                "cp_name" to campaignName,
                "cp_src" to campaignSource,
                campaignMedia?.run {
                    "cp_media" to this
                }
            ).toMap()
        }
    }

    companion object {
        private val tag = NTracker::class.java.simpleName

        /**
         * Configure NTrackerSDK with appID.
         */
        @JvmOverloads
        @JvmStatic fun configure(context: Context?, appID: String, phase: NTrackerPhase = NTrackerPhase.REAL, loggingOptions: Set<NTrackerLoggingOption> = setOf(), networkClient: NTrackerNetworkClient? = null) {
            TODO()
        }

        /**
         * Sets a User Property.
         */
        @JvmStatic fun setUserProperty(key: String, value: String?) {
            TODO()
        }

        /**
         * add abt experiments info in log data (such as cp_exps)
         */
        @JvmStatic fun setABTExps(exps: List<Any?>?) {
            TODO()
        }

        @JvmStatic
        @Synchronized
        fun enableDebugLog(enabled: Boolean) {
            TODO()
        }

        @JvmStatic
        @Synchronized
        fun getCollectorUrl(): String? = TODO()

        @JvmStatic
        @Synchronized
        fun getLoggingOptions(): Set<NTrackerLoggingOption> = TODO()

        /**
         * Get sdkInfo.
         */
        @JvmStatic
        @Synchronized
        fun getSDKInfos(): Map<String, Any> = TODO()

        /**
         * Set custom NTrackerCookieHandler for retrieving and saving cookie string.
         */
        @JvmStatic
        @Synchronized
        fun setCookieHandler(cookieHandler: NTrackerCookieHandler) {
            TODO()
        }

        @JvmStatic
        fun setEntryLinkUrl(url: String) {
            TODO()
        }

        /**
         * Store and log custom params.
         */
        @JvmStatic
        fun setCustomParams(params: Map<String, Any?>?) {
            TODO()
        }

        @JvmStatic
        fun isSamplingPerfLog(screenName: String): Boolean = TODO()

        @JvmStatic
        @Synchronized
        fun isSampledDevice(): Boolean = TODO()

        @JvmStatic
        fun setSampledDeviceFlag() {
            TODO()
        }

        @JvmStatic
        @JvmOverloads
        fun trackAndReturnAnonymousEvent(screenName: String, screenAttr: Map<String, Any>, catalog: Catalog = Catalog.Inherit, dataDict: Map<String, Any>? = null, customFields: List<NLogParam>? = null, flag: Boolean = false): JSONObject? = TODO()

        @JvmStatic
        @JvmOverloads
        fun trackAndReturnEvent(screenName: String, screenAttr: Map<String, Any>, catalog: Catalog = Catalog.Inherit, dataDict: Map<String, Any>? = null, customFields: List<NLogParam>? = null, flag: Boolean = false): JSONObject? = TODO()

        @JvmStatic
        @JvmOverloads
        fun trackAnonymousEvent(screenName: String, screenAttr: Map<String, Any>, catalog: Catalog = Catalog.Inherit, dataDict: Map<String, Any>? = null, customFields: List<NLogParam>? = null, flag: Boolean = false) {
            TODO()
        }

        @JvmStatic
        @JvmOverloads
        fun trackEvent(screenName: String, screenAttr: Map<String, Any>, catalog: Catalog = Catalog.Inherit, dataDict: Map<String, Any>? = null, customFields: List<NLogParam>? = null, flag: Boolean = false) {
            TODO()
        }

        @JvmStatic
        @JvmOverloads
        fun trackAndReturnAnonymousEvent(eventData: Map<String, Any>, dataDict: Map<String, Any>? = null, customFields: List<NLogParam>? = null, flag: Boolean = false): JSONObject? = TODO()

        @JvmStatic
        @JvmOverloads
        fun trackAndReturnEvent(eventData: Map<String, Any>, dataDict: Map<String, Any>? = null, customFields: List<NLogParam>? = null, flag: Boolean = false): JSONObject? = TODO()

        @JvmStatic
        @JvmOverloads
        fun trackAnonymousEvent(eventData: Map<String, Any>, dataDict: Map<String, Any>? = null, customFields: List<NLogParam>? = null, flag: Boolean = false) {
            TODO()
        }

        @JvmStatic
        @JvmOverloads
        fun trackEvent(eventData: Map<String, Any>, dataDict: Map<String, Any>? = null, customFields: List<NLogParam>? = null, flag: Boolean = false) {
            TODO()
        }

        @JvmStatic
        fun handleJsBridgeCall(method: String, params: JSONObject?, callbackId: String): String = TODO()

        @JvmStatic
        fun handleJsBridgeMessage(jsBridgeMessage: String, callbackId: String?): String = TODO()

        /**
         * Enables event publishing in the process.
         */
        @JvmStatic
        fun enableEventPublishing() {
            TODO()
        }

        /**
         * Disables event publishing in the process.
         */
        @JvmStatic
        fun disableEventPublishing() {
            TODO()
        }

        /**
         * Unlike the map-based overloads, the NLogEvent overloads also accept customABTExps.
         */
        @JvmOverloads
        @JvmStatic fun trackEvent(event: NLogEvent, dataDict: Map<String, Any>? = null, customFields: List<NLogParam>? = null, customABTExps: List<Any?>? = null, flag: Boolean = false) {
            TODO()
        }

        /**
         * Only NLogEventV2 events are taken here. There is no dataDict or customFields parameter.
         */
        @JvmOverloads
        @JvmStatic fun trackEventV2(event: NLogEventV2, customABTExps: List<Any?>? = null, flag: Boolean = false): JSONObject? = TODO()

        @JvmOverloads
        @JvmStatic fun trackAnonymousEventV2(event: NLogEventV2, customABTExps: List<Any?>? = null, flag: Boolean = false): JSONObject? = TODO()

        @JvmOverloads
        @JvmStatic fun trackAnonymousEvent(event: NLogEvent, dataDict: Map<String, Any>? = null, customFields: List<NLogParam>? = null, customABTExps: List<Any?>? = null, flag: Boolean = false) {
            TODO()
        }

        @JvmOverloads
        @JvmStatic fun trackAndReturnEvent(event: NLogEvent, dataDict: Map<String, Any>? = null, customFields: List<NLogParam>? = null, customABTExps: List<Any?>? = null, flag: Boolean = false): JSONObject? = TODO()

        @JvmOverloads
        @JvmStatic fun trackAndReturnAnonymousEvent(event: NLogEvent, dataDict: Map<String, Any>? = null, customFields: List<NLogParam>? = null, customABTExps: List<Any?>? = null, flag: Boolean = false): JSONObject? = TODO()

        /**
         * Save the performance log with timing information.
         */
        @JvmOverloads
        @JvmStatic fun trackPerformanceEvent(parameters: Map<String, Any?>, flag: Boolean = false) {
            TODO()
        }

        /**
         * Track performance.
         */
        @Deprecated(""" use [Api.trackAndReturnAnonymousEvent] and wrap returned JSONObject instance of [PerfData] or [ApiPerfData] or [CVPerfData] instead """)
        @JvmStatic fun trackAndReturnAnonymousPerformanceLog(timing:Long, key: String) = trackAndReturnAnonymousPerformanceLog(timing, key, targetBody = null, subKey = null)

        /**
         * Track performance with timing and log data,
         * optionally with target and subKey.
         */
        @Deprecated("""use [Api.trackAndReturnAnonymousEvent] and wrap returned JSONObject
        instance of [PerfData] or [ApiPerfData] or [CvPerfData] instead.""")
        /**
         * The two-argument overload above delegates here with targetBody and subKey set to null.
         * capping and eventName keep their null defaults.
         */
        @JvmStatic
        fun trackAndReturnAnonymousPerformanceLog(
            timing: Long, key: String, capping: String? = null,
            eventName: String? = null, targetBody: String? = null, subKey: String? = null
        ): JSONObject? = TODO()


        /**
         * screenName, screenSeg and jsonBody are MANDATORY.
         * screenSeg is additional data which is distributed by json(map)
         * jsonBody is additional data which is distributed by json(map)
         */
        @Deprecated("""use trackEventV2(event: NLogEventV2)
        deprecated:
        it will be invisible to OBServer
        203.0.113.1
        /v2/jsonlog_v2.gif
        auth request
        screenName, screenSeg and jsonBody are MANDATORY
        screenSeg is additional data which is distributed by json(map)
        jsonBody is additional data which is distributed by json(map)""")
        /**
         * screenSeg here allows null values, while trackAndReturnAnonymousEventV2 below requires
         * non-null values in screenSeg.
         */
        @JvmStatic fun trackEventV2(screenName: String, screenSeg: Map<String,Any?>, jsonBody: Map<String,Any?>): JSONObject? = TODO()

        /**
         * screenName, screenSeg and jsonBody are MANDATORY.
         * screenSeg is additional data which is distributed by json(map)
         * jsonBody is additional data which is distributed by json(map)
         */
        @JvmStatic fun trackAndReturnAnonymousEventV2(screenName: String, screenSeg: Map<String,Any>, jsonBody: Map<String,Any?>): JSONObject? =
                TODO()

    }
}
