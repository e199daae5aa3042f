/*
 * Defines the public tracking API: a companion object of static entry points that turn events or
 * raw parameter maps into calls to NTrackerCore.trackEvent, each tagged with a log type such as
 * EVENT, ANONYMOUS, EVENT_V2, ANONYMOUS_V2 or PERFORMANCE. The nested event types (the ACE,
 * Anonymous, Web and NLogV2 groups) implement data(), which flattens their fields into a
 * Map<String, Any?> with a "type" key and snake_case keys. Helper objects inside each event supply
 * nested or merged sub-maps through toMap or toParams. The track methods call data() once, merge
 * any extraParameters over the result, take corp and service from a Catalog or CatalogV2, and
 * return the JSONObject the core produces; the Unit variants drop that result. Configuration,
 * sampling, cookie, debug and JS-bridge calls are thin forwards to NTrackerCore, NTrackerContext
 * or NTrackerJsBridge, and some of them take the companion's lock through @Synchronized.
 */
package com.navercorp.ntracker.ntrackersdk

import android.content.Context
import android.graphics.Point
import android.util.Size
import android.view.View
import androidx.annotation.Keep
import com.navercorp.ntracker.ntrackersdk.jsbridge.NTrackerJsBridge
import com.navercorp.ntracker.ntrackersdk.log.NLog
import com.navercorp.ntracker.ntrackersdk.network.NTrackerNetworkClient
import com.navercorp.ntracker.ntrackersdk.util.GLog
import java.util.UUID
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import org.json.JSONObject

class NTracker {
    private var outputType = OutputType.Stdout.instance
    private var appID = ""
    private var catalog: Catalog = Catalog.Inherit
    private var environmentParameters: List<NLogParam>? = null
    private var currentTouchView: View? = null
    private var appPausedElapsedTime: Long = -1
    private var appName: String? = null
    private var traceId: String? = null
    private var spanId: String? = null
    private var isNInApp: Boolean? = false
    private var autoMatrixMode = false
    private var useLeaf = false
    private var uniqueSpanIds: List<String> = ArrayList()

    /**
     * Models destinations as a closed set of four subclasses. Drop and Stdout carry no data, and
     * each exposes one shared instance through its companion. Broadcast and Service each carry an
     * optional string and have a no-arg constructor that passes null.
     */
    sealed class OutputType {
        class Broadcast(val sourceIdentifier: String?) : OutputType() {
            constructor() : this(null)
        }

        class Drop : OutputType() {
            companion object {
                val instance = Drop()
            }
        }

        class Stdout : OutputType() {
            companion object {
                val instance = Stdout()
            }
        }

        // packageName can be read from outside but assigned only inside Service. The constructor
        // argument seeds it, so Service() starts with null.
        class Service(packageName: String?) : OutputType() {
            var packageName: String? = packageName
                private set

            constructor() : this(null)
        }
    }

    /**
     * Catalog.Inherit is the default for every tracking overload below that takes a catalog.
     * Custom names a corp and a service explicitly; the service default of "" plus JvmOverloads gives
     * Java callers a constructor that takes only corp.
     */
    sealed class Catalog {
        class Custom @JvmOverloads constructor(val corp: String?, val service: String = "", val schemaVersion: String? = null) : Catalog()
        /**
         * When Inherit is chosen, the companion's Catalog overloads pass null corp and null
         * service to NTrackerCore.
         */
        object Inherit : Catalog()
    }


    /**
     * Represents the two outcomes of a string read. Failed is a singleton that carries nothing,
     * and Succeed carries the text that was read. Because the class is sealed, a when over it
     * needs only these two branches.
     */
    internal sealed class ResourceReadResult {
        object Failed : ResourceReadResult()
        class Succeed(val value: String) : ResourceReadResult()
    }


    /**
     * Unlike Catalog.Custom, every field of CatalogV2.Custom is required and non-null. The
     * moduleName overloads of trackEventV2 and trackAnonymousEventV2 pass corp, service and
     * schemaVersion for Custom, and three nulls for Inherit.
     */
    sealed class CatalogV2 {
        data class Custom(val corp: String, val service: String, val schemaVersion: String) : CatalogV2()
        object Inherit : CatalogV2()
    }

    abstract class Anonymous {
        /**
         * Implements both NLogEvent and NLogEventV2, so the same object can go to the older
         * trackAnonymousEvent overloads or to trackAnonymousEventV2. Both paths read the same
         * data() map.
         */
        data class Geolocation(
            val latitude: Double, val longitude: Double, val connectionType: String? = null
        ) : NLogEvent, NLogEventV2 {
            /**
             * Puts the three fixed keys first, then adds connection_type only when it is non-null.
             * Inside run, `it` still names the base map from let, so the result is a new map with
             * one more entry. Example: Geolocation(37.5, 127.0, "wifi") gives
             * {type=anonymous.geolocation, lat=37.5, lng=127.0, connection_type=wifi}. With no
             * connection type, the three-key map comes back unchanged.
             */
            override fun data() = mapOf(
                    "type" to "anonymous.geolocation",
                    "lat" to latitude,
                    "lng" to longitude,
                ).let {
                    connectionType?.run {
                        it + ("connection_type" to connectionType)
                    }?: it
                }
        }
    }

    /**
     * Every ACE event sets nlog_send_type to 1 and maps its fields to snake_case keys. These
     * events implement only NLogEvent, so they go through the NLogEvent overloads of trackEvent,
     * not trackEventV2.
     */
    abstract class ACE {
        /**
         * The smallest ACE payload, holding only type, nlog_send_type and screen_name.
         */
        data class ScreenView(val screenName: String) : NLogEvent {
            override fun data() = mapOf(
                "type" to "screenview",
                "nlog_send_type" to 1,
                "screen_name" to screenName
            )
        }

        /**
         * data() sends objValue as a nested map under act_oval. toPair returns it separately so
         * that CustomACE can place it under custom_params instead.
         */
        data class Action(
            val screenName: String, val category: String, val action: String,
            val value: String? = null, val objValue: Map<String, Any>? = null
        ) : NLogEvent {
            /**
             * Splits the action into its string fields and its optional object map. The first map
             * uses the key act_screen_name, not screen_name as data() does, and holds act_val only
             * when value is non-null. Example: Action("home", "menu", "tap", "3") yields
             * ({act_screen_name=home, act_cat=menu, act_act=tap, act_val=3}, null).
             */
            internal fun toPair(): Pair<Map<String, String>, Map<String, Any>?> {
                return Pair(buildMap { put("act_screen_name", screenName); put("act_cat", category); put("act_act", action)
                    value?.let {
                        put("act_val", it)
                    }
                }, objValue)
            }

            /**
             * listOfNotNull drops the null produced when value or objValue is absent, so those
             * keys are missing rather than mapped to null. toMap keeps the remaining pairs in
             * insertion order.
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

        /**
         * Reported as a trace whose start is fixed at 0 and whose end is time, so end carries the
         * duration itself. category goes to action_type and action goes to action_name. Example:
         * Timing("home", "load", "api", 350) gives start=0 and end=350.
         */
        data class Timing(val screenName: String, val category: String, val action: String, val time: Long) : NLogEvent {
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

        /**
         * cp_media is added only when campaignMedia is non-null. The screen name, campaign name
         * and campaign source are always sent.
         */
        data class Campaign(val screenName: String, val campaignName: String, val campaignSource: String, val campaignMedia: String?) : NLogEvent {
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


    @Keep
    @Suppress("unused")
    class AreaInfo @JvmOverloads constructor(
        private val containerId: String,
        private val containerLevel: Int,
        private val areaId: String,
        private val areaPosition: AreaPosition,
        private val areaPriority: Int,
        private val areaNtmId: String,
        private val areaParams: Map<String, Any?>? = null
    ) {

        fun getContainerId(): String = containerId

        fun getContainerLevel(): Int = containerLevel

        fun getAreaId(): String = areaId

        fun getAreaPosition(): AreaPosition = areaPosition

        fun getAreaPriority(): Int = areaPriority

        fun getAreaNtmId(): String = areaNtmId

        /**
         * Fills a new mutable map on each call, so a caller can add keys without changing this
         * object. area_position is the enum constant's name, and a null areaParams becomes an
         * empty map. Example: AreaPosition.BANNER with no params gives area_position=BANNER and
         * area_params={}.
         */
        internal fun toParams(): MutableMap<String, Any?> {
            val params = mutableMapOf<String, Any?>()
            params["container_id"] = this.containerId
            params["container_level"] = this.containerLevel
            params["area_id"] = this.areaId
            params["area_position"] = this.areaPosition.name
            params["area_priority"] = this.areaPriority
            params["area_ntm_id"] = this.areaNtmId
            params["area_params"] = this.areaParams ?: emptyMap<String, Any>()
            return params
        }

        fun getAreaParams(): Map<String, Any?>? {
            return areaParams
        }

        /**
         * Compares every constructor field, including areaParams by map equality. hashCode below
         * mixes the same seven fields, so equal objects hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AreaInfo) return false
            if (containerId != other.containerId) return false
            if (containerLevel != other.containerLevel) return false
            if (areaId != other.areaId) return false
            if (areaPosition != other.areaPosition) return false
            if (areaPriority != other.areaPriority) return false
            if (areaNtmId != other.areaNtmId) return false
            if (areaParams != other.areaParams) return false
            return true
        }

        /**
         * Uses the usual 31-multiplier combination, with a null areaParams contributing 0.
         */
        override fun hashCode(): Int {
            var result = containerId.hashCode()
            result = 31 * result + containerLevel
            result = 31 * result + areaId.hashCode()
            result = 31 * result + areaPosition.hashCode()
            result = 31 * result + areaPriority
            result = 31 * result + areaNtmId.hashCode()
            result = 31 * result + (areaParams?.hashCode() ?: 0)
            return result
        }


        override fun toString(): String {
            return "AreaInfo(containerId=$containerId, containerLevel=$containerLevel, areaId=$areaId, areaPosition=$areaPosition, areaPriority=$areaPriority, areaNtmId=$areaNtmId, areaParams=$areaParams)"
        }

        /**
         * toParams sends the constant's name itself as area_position, so renaming a constant
         * changes the value that is logged.
         */
        enum class AreaPosition {
            // NOTE: 본문
            CONTENT,

            // NOTE: 배너
            BANNER,

            // NOTE: 네비게이션
            NAVIGATION,

            // NOTE: 유틸리티
            UTILITY,

            // NOTE: 오버레이
            OVERLAY,

            // NOTE: 팝업
            POPUP,

            // NOTE: 플로팅
            FLOATING,

            // NOTE: 사이드
            SIDE
        }
    }

    /**
     * A namespace for the V2 payloads. Its nested AreaInfo shadows NTracker.AreaInfo, so every
     * unqualified AreaInfo inside this block refers to NLogV2.AreaInfo. That includes the uses in
     * ClickInfo, CustomAction and VisibleElementInfo.
     */
    abstract class NLogV2 {
        /**
         * areaCode and areaParams are lateinit. toParams, getAreaParams, equals, hashCode and
         * toString all throw UninitializedPropertyAccessException until both are assigned.
         */
        class AreaInfo {

            private lateinit var areaCode: String
            private lateinit var areaParams: Map<String, Any?>

            private var areaTargetUrl: String? = null

            /**
             * area_target_url appears only when it is set, and it sits between area_code and
             * area_params in the built map. area_params is sent as given; unlike the outer
             * AreaInfo, there is no empty-map substitute.
             */
            internal fun toParams(): Map<String, Any?> {
                return buildMap<String, Any?> {
                    set("area_code", areaCode)
                    areaTargetUrl?.let { set("area_target_url", it) }
                    set("area_params", areaParams)
                }
            }

            /**
             * Returns the non-null map, which Click.data() indexes directly to test is_ad.
             */
            fun getAreaParams() = areaParams

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AreaInfo) return false

                if (areaCode != other.areaCode) return false
                if (areaTargetUrl != other.areaTargetUrl) return false
                if (areaParams != other.areaParams) return false

                return true
            }

            override fun hashCode(): Int {
                var result = areaCode.hashCode()
                result = 31 * result + (areaTargetUrl?.hashCode() ?: 0)
                result = 31 * result + areaParams.hashCode()
                return result
            }

            override fun toString(): String {
                return "AreaInfo(areaCode=$areaCode, areaTargetUrl=$areaTargetUrl, areaParams=$areaParams)"
            }
        }

        /**
         * Combines an area with optional tap coordinates. areaInfo is lateinit and must be
         * assigned before toParams, equality or hashing.
         */
        class ClickInfo {
            private lateinit var areaInfo: AreaInfo

            private var clickPoint: Point? = null

            private var scrollClickPoint: Point? = null

            /**
             * Builds x/y pairs for whichever points are set and keeps the map only if it is
             * non-empty. Example: clickPoint (10, 20) with no scroll point gives the area keys
             * plus click={p_x=10, p_y=20}. With neither point set, no click key is added at all.
             */
            internal fun toParams(): Map<String, Any?> {
                val clickParams =
                    buildMap<String, Any?> {
                        clickPoint?.let {
                            set("p_x", it.x)
                            set("p_y", it.y)
                        }
                        scrollClickPoint?.let {
                            set("s_x", it.x)
                            set("s_y", it.y)
                        }
                    }.takeIf {
                        it.isNotEmpty()
                    }

                // Map plus returns a new map in which the right side wins on a clash. The area
                // map's keys are area_code, area_target_url and area_params, so the click entry is
                // simply appended.
                return areaInfo.toParams() + (clickParams?.let { mapOf("click" to it) } ?: emptyMap())
            }

            fun getAreaInfo() = areaInfo

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ClickInfo) return false

                if (areaInfo != other.areaInfo) return false
                if (clickPoint != other.clickPoint) return false
                if (scrollClickPoint != other.scrollClickPoint) return false

                return true
            }

            override fun hashCode(): Int {
                var result = areaInfo.hashCode()
                result = 31 * result + (clickPoint?.hashCode() ?: 0)
                result = 31 * result + (scrollClickPoint?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "ClickInfo(areaInfo=$areaInfo, clickPoint=$clickPoint, scrollClickPoint=$scrollClickPoint)"
            }
        }

        /**
         * Because the constructor is internal, only code in this module can create a Click.
         * pageInfo and clickInfo are lateinit and must be assigned before data() is called.
         */
        class Click internal constructor() : NLogEventV2 {

            private lateinit var pageInfo: PageInfo

            private lateinit var clickInfo: ClickInfo

            private var subType: String? = null

            private var extraParams: List<NLogParam>? = null

            override fun data(): Map<String, Any?> {
                // The ad page map is chosen only when the area's is_ad param equals the Boolean
                // true. A string "true" or a missing key falls back to the filtered map, which has
                // no page_ad_req_id.
                val pageParams = if (clickInfo.getAreaInfo().getAreaParams()["is_ad"] == true) {
                    pageInfo.toAdMap()
                } else {
                    pageInfo.toFilteredMap()
                }

                // Keys are written in this order: type, sub_type, page keys, click keys, then
                // extra params. A later write replaces an earlier one, so an extra param named
                // like a built-in key overrides it, type included.
                return buildMap<String, Any?> {
                    set("type", "click")
                    subType?.let { set("sub_type", it) }
                    putAll(pageParams)
                    putAll(clickInfo.toParams())
                    extraParams?.forEach { set(it.key, it.value) }
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Click) return false

                if (pageInfo != other.pageInfo) return false
                if (clickInfo != other.clickInfo) return false
                if (subType != other.subType) return false
                if (extraParams != other.extraParams) return false

                return true
            }

            override fun hashCode(): Int {
                var result = pageInfo.hashCode()
                result = 31 * result + clickInfo.hashCode()
                result = 31 * result + (subType?.hashCode() ?: 0)
                result = 31 * result + (extraParams?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Click(pageInfo=$pageInfo, clickInfo=$clickInfo, subType=$subType, extraParams=$extraParams)"
            }
        }

        /**
         * type is lateinit and must be assigned before data(). customParams go nested under
         * custom_params, while extraParams are flattened into the top level.
         */
        class Custom internal constructor() : NLogEventV2 {

            private lateinit var type: String
            private var customParams: Map<String, Any?>? = null
            private var extraParams: List<NLogParam>? = null

            override fun data(): Map<String, Any?> {
                // The prefix rule is only reported through GLog.error. The map is still built and
                // returned with the non-conforming type.
                if (!type.startsWith("custom.")) {
                    GLog.error(TAG, "\"Type must start with the prefix 'custom.' (current type = '$type')\"")
                }

                return buildMap<String, Any?> {
                    set("type", type)
                    customParams?.let { set("custom_params", it) }
                    extraParams?.forEach { set(it.key, it.value) }
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Custom) return false

                if (type != other.type) return false
                if (customParams != other.customParams) return false
                if (extraParams != other.extraParams) return false

                return true
            }

            override fun hashCode(): Int {
                var result = type.hashCode()
                result = 31 * result + (customParams?.hashCode() ?: 0)
                result = 31 * result + (extraParams?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Custom(type=$type, customParams=$customParams, extraParams=$extraParams)"
            }
        }

        /**
         * Reuses an ACE.Action as a V2 custom event with the fixed type custom.ace. aceAction must
         * be assigned before data().
         */
        class CustomACE internal constructor() : NLogEventV2 {
            private lateinit var aceAction: ACE.Action

            private var extraParams: List<NLogParam>? = null

            /**
             * toPair's string fields become top-level keys, and its objValue, if any, goes under
             * custom_params. Example: Action("home", "menu", "tap", objValue = mapOf("k" to 1))
             * gives type=custom.ace, act_screen_name=home, act_cat=menu, act_act=tap and
             * custom_params={k=1}. Extra params are written last and can replace any of these
             * keys.
             */
            override fun data(): Map<String, Any?> {
                val actionData = aceAction.toPair()

                return buildMap<String, Any?> {
                    set("type", "custom.ace")
                    actionData.first.forEach { set(it.key, it.value) }
                    actionData.second?.let { set("custom_params", it) }
                    extraParams?.forEach { set(it.key, it.value) }
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CustomACE) return false

                if (aceAction != other.aceAction) return false
                if (extraParams != other.extraParams) return false

                return true
            }

            override fun hashCode(): Int {
                var result = aceAction.hashCode()
                result = 31 * result + (extraParams?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "CustomACE(aceAction=$aceAction, extraParams=$extraParams)"
            }
        }


        /**
         * Holds the page fields shared by the V2 events, exposed only through toFilteredMap and
         * toAdMap. pageNtmId is required because it backs page_id whenever pageId is null.
         */
        @Keep
        internal class PageInfo @JvmOverloads constructor(
            private val pageCode: String,
            private val pageId: String?,
            private val query: String?,
            private val pageCodeAlias: String?,
            private val pageParams: Map<String, Any?>?,
            private val pageAdReqId: String?,
            private val pageNtmId: String
        ) {

            /**
             * Builds the page keys, then drops any key named in excludeKeys. page_params becomes
             * an empty map when null, while page_code_alias and page_query are left out when null.
             * Example: pageId null with pageNtmId "n1" gives page_id=n1 and page_ntm_id=n1.
             */
            fun toFilteredMap(excludeKeys: Array<String> = emptyArray()): Map<String, Any?> {
                val data = mutableMapOf<String, Any?>()

                data["page_code"] = this.pageCode
                data["page_id"] = this.pageId ?: this.pageNtmId
                data["page_ntm_id"] = this.pageNtmId
                data["page_params"] = this.pageParams ?: emptyMap<String, Any>()

                if (this.pageCodeAlias != null) {
                    data["page_code_alias"] = this.pageCodeAlias
                }

                if (this.query != null) {
                    data["page_query"] = this.query
                }

                // filterKeys returns a new map, and with the default empty array nothing is
                // removed. PageViewAct passes page_query here to strip it.
                return data.filterKeys { key -> !excludeKeys.contains(key) }
            }

            /**
             * A superset of toFilteredMap() with no exclusions. page_ad_req_id is added only when
             * pageAdReqId is non-null, so without one the two maps are equal.
             */
            fun toAdMap(): Map<String, Any?> {
                val data = mutableMapOf<String, Any?>()

                data.putAll(toFilteredMap())

                if (this.pageAdReqId != null) {
                    data["page_ad_req_id"] = this.pageAdReqId
                }

                return data
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is PageInfo) return false
                if (pageCode != other.pageCode) return false
                if (pageId != other.pageId) return false
                if (query != other.query) return false
                if (pageCodeAlias != other.pageCodeAlias) return false
                if (pageParams != other.pageParams) return false
                if (pageAdReqId != other.pageAdReqId) return false
                return true
            }

            override fun hashCode(): Int {
                var result = pageCode.hashCode()
                result = 31 * result + (pageId?.hashCode() ?: 0)
                result = 31 * result + (query?.hashCode() ?: 0)
                result = 31 * result + (pageCodeAlias?.hashCode() ?: 0)
                result = 31 * result + (pageParams?.hashCode() ?: 0)
                result = 31 * result + (pageAdReqId?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "PageInfo(pageCode=$pageCode, pageId=$pageId, query=$query, pageCodeAlias=$pageCodeAlias, pageParams=$pageParams, pageAdReqId=$pageAdReqId)"
            }
        }

        /**
         * Unlike Click and Impression, always uses toAdMap. page_ad_req_id is therefore sent
         * whenever it is present, regardless of any is_ad flag.
         */
        internal class PageView @JvmOverloads constructor(
            private val pageInfo: PageInfo,
            private val subType: String? = null,
            private val extraParams: List<NLogParam>? = null
        ) : NLogEventV2 {

            companion object {
                const val TYPE = "pageview"
            }

            /**
             * Writes type, then the optional sub_type, then the page keys, then extra params. Each
             * later put replaces an earlier one with the same key.
             */
            override fun data(): Map<String, Any?> {

                val data = mutableMapOf<String, Any?>()

                data[KEY_T_TYPE] = TYPE

                if (this.subType != null) {
                    data[KEY_T_SUB_TYPE] = this.subType
                }

                data.putAll(this.pageInfo.toAdMap())

                this.extraParams?.forEach { param ->
                    data[param.key] = param.value
                }

                return data
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is PageView) return false
                if (pageInfo != other.pageInfo) return false
                if (subType != other.subType) return false
                if (extraParams != other.extraParams) return false
                return true
            }

            override fun hashCode(): Int {
                var result = pageInfo.hashCode()
                result = 31 * result + (subType?.hashCode() ?: 0)
                result = 31 * result + (extraParams?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "PageView(pageInfo=$pageInfo, subType=$subType, extraParams=$extraParams)"
            }
        }

        /**
         * Same layout as PageView, but with type pageview.act and page keys taken from
         * toFilteredMap minus page_query. As a result, neither page_query nor page_ad_req_id is
         * ever sent.
         */
        internal class PageViewAct @JvmOverloads constructor(
            private val pageInfo: PageInfo,
            private val subType: String? = null,
            private val extraParams: List<NLogParam>? = null
        ) : NLogEventV2 {

            companion object {
                const val TYPE = "pageview.act"
            }

            override fun data(): Map<String, Any?> {

                val data = mutableMapOf<String, Any?>()

                data[KEY_T_TYPE] = TYPE

                if (this.subType != null) {
                    data[KEY_T_SUB_TYPE] = this.subType
                }

                data.putAll(this.pageInfo.toFilteredMap(excludeKeys = arrayOf("page_query")))

                this.extraParams?.forEach { param ->
                    data[param.key] = param.value
                }

                return data
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is PageViewAct) return false
                if (pageInfo != other.pageInfo) return false
                if (subType != other.subType) return false
                if (extraParams != other.extraParams) return false
                return true
            }

            override fun hashCode(): Int {
                var result = pageInfo.hashCode()
                result = 31 * result + (subType?.hashCode() ?: 0)
                result = 31 * result + (extraParams?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "PageViewAct(pageInfo=$pageInfo, subType=$subType, extraParams=$extraParams)"
            }
        }

        /**
         * An impression of one visible element. impressionId and subType are required and always
         * written, while document and scroll info are nested only when they are given.
         */
        internal class Impression constructor(
            private val pageInfo: PageInfo,
            private val impressionId: String,
            private val subType: String,
            private val visibleElementInfo: VisibleElementInfo,
            private val documentInfo: DocumentInfo? = null,
            private val scrollInfo: ScrollInfo? = null,
            private val extraParams: List<NLogParam>? = null
        ) : NLogEventV2 {

            companion object {
                const val TYPE = "impression"
                const val KEY_T_IMP_ID = "imp_id"

                const val KEY_LO_IMP = "imp"
                const val KEY_LO_DOC = "doc"
                const val KEY_LO_SCROLL = "scroll"
            }

            /**
             * Like Click, switches to the ad page map only when the area's is_ad param is exactly
             * true. The area here is the NLogV2.AreaInfo inside visibleElementInfo.
             */
            override fun data(): Map<String, Any?> {
                val pageInfoIsAd = this.visibleElementInfo.getAreaInfo().getAreaParams()?.get("is_ad")
                val pageInfoParams = if (pageInfoIsAd == true) {
                    this.pageInfo.toAdMap()
                } else {
                    this.pageInfo.toFilteredMap()
                }

                val data = mutableMapOf<String, Any?>()

                data[KEY_T_TYPE] = TYPE
                data[KEY_T_IMP_ID] = this.impressionId
                data[KEY_T_SUB_TYPE] = this.subType
                data[KEY_LO_IMP] = this.visibleElementInfo.toMap()
                // evt_ts backdates the current epoch time by the exposure duration, treating a
                // null duration as 0. Example: a clock at 1,000,000 ms with exp_tm 300 gives
                // evt_ts 999,700.
                data["evt_ts"] = System.currentTimeMillis() - (visibleElementInfo.getExposureTimeInMilliseconds()?:0)
            
                if (this.documentInfo != null) {
                    data[KEY_LO_DOC] = this.documentInfo.toMap()
                }

                if (this.scrollInfo != null) {
                    data[KEY_LO_SCROLL] = this.scrollInfo.toMap()
                }
                // Page keys are merged after the nested objects and before extra params, so only
                // extra params can override them.
                data.putAll(pageInfoParams)

                this.extraParams?.forEach { param ->
                    data[param.key] = param.value
                }

                return data
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Impression) return false
                if (pageInfo != other.pageInfo) return false
                if (impressionId != other.impressionId) return false
                if (subType != other.subType) return false
                if (visibleElementInfo != other.visibleElementInfo) return false
                if (documentInfo != other.documentInfo) return false
                if (scrollInfo != other.scrollInfo) return false
                if (extraParams != other.extraParams) return false
                return true
            }

            override fun hashCode(): Int {
                var result = pageInfo.hashCode()
                result = 31 * result + impressionId.hashCode()
                result = 31 * result + subType.hashCode()
                result = 31 * result + visibleElementInfo.hashCode()
                result = 31 * result + (documentInfo?.hashCode() ?: 0)
                result = 31 * result + (scrollInfo?.hashCode() ?: 0)
                result = 31 * result + (extraParams?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Impression(pageInfo=$pageInfo, impressionId=$impressionId, subType=$subType, visibleElementInfo=$visibleElementInfo, documentInfo=$documentInfo, scrollInfo=$scrollInfo, extraParams=$extraParams)"
            }
        }

        /**
         * Wraps a TraceInfo as an app.perf_trace event. The map is type plus whatever
         * TraceInfo.toMap returns, including its sub_type.
         */
        internal class PerformanceTrace(
            private val traceInfo: NLogV2.Performance.TraceInfo,
        ) : NLogEventV2 {

            companion object {
                const val TYPE = "app.perf_trace"
            }

            override fun data(): Map<String, Any?> {
                val data = mutableMapOf<String, Any?>()
                data[KEY_T_TYPE] = TYPE
                data.putAll(traceInfo.toMap())
                return data
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is PerformanceTrace) return false
                if (traceInfo != other.traceInfo) return false
                return true
            }

            override fun hashCode(): Int {
                return traceInfo.hashCode()
            }

            override fun toString(): String {
                return "PerformanceTrace(traceInfo=$traceInfo)"
            }
        }

        /**
         * Sends page and area keys under type custom.action. It always uses the filtered page map
         * with no is_ad check, and its AreaInfo is NLogV2.AreaInfo.
         */
        internal class CustomAction constructor(
            private val pageInfo: PageInfo,
            private val areaInfo: AreaInfo,
            private val extraParams: List<NLogParam>? = null,
        ) : NLogEventV2 {

            companion object {
                const val TYPE = "custom.action"
            }

            /**
             * Page keys come first, then area keys, then extra params. The area keys carry the
             * area_ prefix, so they do not clash with the page ones.
             */
            override fun data(): Map<String, Any?> {
                val data = mutableMapOf<String, Any?>()

                data[KEY_T_TYPE] = TYPE
                data.putAll(this.pageInfo.toFilteredMap())
                data.putAll(this.areaInfo.toParams())

                this.extraParams?.forEach { param ->
                    data[param.key] = param.value
                }

                return data
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CustomAction) return false
                if (pageInfo != other.pageInfo) return false
                if (areaInfo != other.areaInfo) return false
                if (extraParams != other.extraParams) return false
                return true
            }

            override fun hashCode(): Int {
                var result = pageInfo.hashCode()
                result = 31 * result + areaInfo.hashCode()
                result = 31 * result + (extraParams?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "CustomAction(pageInfo=$pageInfo, areaInfo=$areaInfo, extraParams=$extraParams)"
            }
        }

        /**
         * Holds the geometry and exposure counters for one element; Impression writes the result
         * under imp. The two getters let Impression read the is_ad flag and backdate evt_ts.
         */
        @Keep
        internal class VisibleElementInfo constructor(
            private val areaInfo: AreaInfo,
            private val frame: RectInfo? = null,
            private val visibleFrame: RectInfo? = null,
            private val exposureCount: Int? = null,
            private val exposureTimeInMilliseconds: Int? = null,
        ) {

            /**
             * A missing rect or count becomes -1 per key, so x, y, w, h, exp_x, exp_y, exp_w,
             * exp_h and exp_num are always present; exp_tm is the only optional key. Area keys are
             * merged last and sit flat in this map. Example: with no frame, x, y, w and h are all
             * -1.
             */
            fun toMap(): Map<String, Any?> {
                val data = mutableMapOf<String, Any?>()

                data["x"] = this.frame?.getX() ?: -1
                data["y"] = this.frame?.getY() ?: -1
                data["w"] = this.frame?.getWidth() ?: -1
                data["h"] = this.frame?.getHeight() ?: -1
                data["exp_x"] = this.visibleFrame?.getX() ?: -1
                data["exp_y"] = this.visibleFrame?.getY() ?: -1
                data["exp_w"] = this.visibleFrame?.getWidth() ?: -1
                data["exp_h"] = this.visibleFrame?.getHeight() ?: -1
                data["exp_num"] = this.exposureCount ?: -1
                if (this.exposureTimeInMilliseconds != null) {
                    data["exp_tm"] = this.exposureTimeInMilliseconds
                }
                data.putAll(this.areaInfo.toParams())

                return data
            }

            fun getAreaInfo(): AreaInfo = areaInfo
            fun getExposureTimeInMilliseconds(): Int? = exposureTimeInMilliseconds

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is VisibleElementInfo) return false
                if (areaInfo != other.areaInfo) return false
                if (frame != other.frame) return false
                if (visibleFrame != other.visibleFrame) return false
                if (exposureCount != other.exposureCount) return false
                if (exposureTimeInMilliseconds != other.exposureTimeInMilliseconds) return false
                return true
            }

            override fun hashCode(): Int {
                var result = areaInfo.hashCode()
                result = 31 * result + (frame?.hashCode() ?: 0)
                result = 31 * result + (visibleFrame?.hashCode() ?: 0)
                result = 31 * result + (exposureCount ?: 0)
                result = 31 * result + (exposureTimeInMilliseconds ?: 0)
                return result
            }

            override fun toString(): String {
                return "VisibleElementInfo(areaInfo=$areaInfo, frame=$frame, visibleFrame=$visibleFrame, exposureCount=$exposureCount, exposureTimeInMilliseconds=$exposureTimeInMilliseconds)"
            }
        }

        /**
         * An immutable integer rectangle exposed through getters. Its values are copied into the
         * -1-defaulted keys of VisibleElementInfo.toMap.
         */
        @Keep
        internal class RectInfo constructor(
            private val x: Int,
            private val y: Int,
            private val width: Int,
            private val height: Int
        ) {

            fun getX(): Int {
                return this.x
            }

            fun getY(): Int {
                return this.y
            }

            fun getWidth(): Int {
                return this.width
            }

            fun getHeight(): Int {
                return this.height
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is RectInfo) return false
                if (x != other.x) return false
                if (y != other.y) return false
                if (width != other.width) return false
                if (height != other.height) return false
                return true
            }

            override fun hashCode(): Int {
                var result = x
                result = 31 * result + y
                result = 31 * result + width
                result = 31 * result + height
                return result
            }

            override fun toString(): String {
                return "RectInfo(x=$x, y=$y, width=$width, height=$height)"
            }
        }

        /**
         * Holds the sizes of the document and of the viewport, both optional.
         */
        @Keep
        internal class DocumentInfo @JvmOverloads constructor(
            private val documentSize: Size?,
            private val viewportSize: Size?
        ) {

            /**
             * Each size contributes its pair only when it is non-null. With both null the map is
             * empty, and Impression still nests that empty map under doc.
             */
            fun toMap(): Map<String, Any?> {
                val data = mutableMapOf<String, Any?>()

                documentSize?.let { size ->
                    data["width"] = size.width
                    data["height"] = size.height
                }

                this.viewportSize?.let { size ->
                    data["client_width"] = size.width
                    data["client_height"] = size.height
                }

                return data
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DocumentInfo) return false
                if (documentSize != other.documentSize) return false
                if (viewportSize != other.viewportSize) return false
                return true
            }

            override fun hashCode(): Int {
                var result = documentSize?.hashCode() ?: 0
                result = 31 * result + (viewportSize?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "DocumentInfo(documentSize=$documentSize, viewportSize=$viewportSize)"
            }
        }

        /**
         * Holds the scroll position plus the start time and direction of the scroll, all of them
         * required.
         */
        @Keep
        internal class ScrollInfo @JvmOverloads constructor(
            private val contentOffset: Point,
            private val scrollStartTime: Long,
            private val direction: String
        ) {

            /**
             * contentOffset becomes p_x and p_y, while ts and direction are copied as given.
             */
            fun toMap(): Map<String, Any?> {
                val data = mutableMapOf<String, Any?>()

                data["p_x"] = contentOffset.x
                data["p_y"] = contentOffset.y
                data["ts"] = scrollStartTime
                data["direction"] = direction

                return data
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ScrollInfo) return false
                if (contentOffset != other.contentOffset) return false
                if (scrollStartTime != other.scrollStartTime) return false
                if (direction != other.direction) return false
                return true
            }

            override fun hashCode(): Int {
                var result = contentOffset.hashCode()
                result = 31 * result + scrollStartTime.hashCode()
                result = 31 * result + direction.hashCode()
                return result
            }

            override fun toString(): String {
                return "ScrollInfo(contentOffset=$contentOffset, scrollStartTime=$scrollStartTime, direction=$direction)"
            }
        }

        /**
         * The types behind PerformanceTrace: a TraceInfo made of a TraceType, a key, an optional
         * screen name and a list of TraceSpans.
         */
        @Keep
        internal class Performance {

            /**
             * TraceInfo.toMap writes value as sub_type, not the constant's name.
             */
            @Keep
            internal enum class TraceType(val value: String) {
                // 냉시작
                LAUNCH_COLD(value = "launch"),

                // 런치 웜시작
                LAUNCH_WARM(value = "launch_warm"),

                // 화면 전환 이동
                SCREEN(value = "screen")
            }

            @Keep
            internal class TraceInfo constructor(
                private val traceType: TraceType,
                private val traceKey: String,
                private val spans: List<TraceSpan>,
                private val screenName: String?
            ) {

                /**
                 * sub_type comes from the trace type, spans are converted to maps in list order,
                 * and screen_name is added only when it is non-null. Example: LAUNCH_COLD with key
                 * "k", no spans and no screen gives sub_type=launch, spans=[] and trace_key=k.
                 */
                fun toMap(): Map<String, Any?> {
                    val data = mutableMapOf<String, Any?>()

                    data["sub_type"] = traceType.value

                    val spans = spans.map { span -> span.toMap() }
                    data["spans"] = spans

                    data["trace_key"] = this.traceKey

                    this.screenName?.let { data["screen_name"] = it }

                    return data
                }

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is TraceInfo) return false
                    if (traceType != other.traceType) return false
                    if (traceKey != other.traceKey) return false
                    if (spans != other.spans) return false
                    if (screenName != other.screenName) return false
                    return true
                }

                override fun hashCode(): Int {
                    var result = traceType.hashCode()
                    result = 31 * result + traceKey.hashCode()
                    result = 31 * result + spans.hashCode()
                    result = 31 * result + (screenName?.hashCode() ?: 0)
                    return result
                }

                override fun toString(): String {
                    return "TraceInfo(type=$traceType, traceKey=$traceKey, spans=$spans, screenName=$screenName)"
                }
            }

            /**
             * Its value string is written as each span's type.
             */
            @Keep
            internal enum class SpanType(val value: String) {
                COMMON(value = "common"),
                CUSTOM(value = "custom")
            }

            @Keep
            internal class TraceSpan constructor(
                private val name: String,
                private val type: SpanType,
                private val startTime: Long,
                private val endTime: Long
            ) {

                /**
                 * Maps each span to name, type value, start_ts and end_ts, copied as given.
                 */
                fun toMap(): Map<String, Any?> {
                    val data = mutableMapOf<String, Any?>()

                    data["name"] = this.name
                    data["type"] = this.type.value
                    data["start_ts"] = this.startTime
                    data["end_ts"] = this.endTime

                    return data
                }

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is TraceSpan) return false
                    if (name != other.name) return false
                    if (type != other.type) return false
                    if (startTime != other.startTime) return false
                    if (endTime != other.endTime) return false
                    return true
                }

                override fun hashCode(): Int {
                    var result = name.hashCode()
                    result = 31 * result + type.hashCode()
                    result = 31 * result + startTime.hashCode()
                    result = 31 * result + endTime.hashCode()
                    return result
                }

                override fun toString(): String {
                    return "TraceSpan(name=$name, type=$type, start=$startTime, end=$endTime)"
                }
            }
        }
    }

    /**
     * Payloads in the older NLogEvent format. Each event class here sets nlog_send_type to 1, and
     * its fields are lateinit or nullable with no constructor arguments.
     */
    abstract class Web {
        class PageView : NLogEvent {
            /**
             * pageInfo must be assigned first. url and pageId are always sent, while sti,
             * referrer, contentId and query become page_sti, page_ref, page_cid and page_qy only
             * when non-null.
             */
            override fun data(): Map<String, Any?> {
                return listOfNotNull(
                    "type" to "pageview",
                    "nlog_send_type" to 1,
                    "page_url" to pageInfo.url,
                    "page_id" to pageInfo.pageId,
                    pageInfo.sti?.let { "page_sti" to it },
                    pageInfo.referrer?.let { "page_ref" to it },
                    pageInfo.contentId?.let { "page_cid" to it },
                    pageInfo.query?.let { "page_qy" to it }
                ).toMap()
            }

            private lateinit var pageInfo: PageInfo

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is PageView) return false

                if (pageInfo != other.pageInfo) return false

                return true
            }

            override fun hashCode(): Int {
                return pageInfo.hashCode()
            }

            override fun toString(): String {
                return "PageView(pageInfo=$pageInfo)"
            }
        }

        class Impression : NLogEvent {
            /**
             * config is always present, and doc, scroll and imp are nested maps added only when
             * their objects are set. Among the optional page fields, only referrer is sent here;
             * sti, contentId and query are not.
             */
            override fun data(): Map<String, Any?> {
                return listOfNotNull(
                    "type" to "impression",
                    "nlog_send_type" to 1,
                    "imp_id" to impressionId,
                    "page_url" to pageInfo.url,
                    "page_id" to pageInfo.pageId,
                    pageInfo.referrer?.let { "page_ref" to it },
                    "sub_type" to subType,
                    "config" to configInfo.toMap(),
                    documentInfo?.let { "doc" to it.toMap() },
                    scrollInfo?.let { "scroll" to it.toMap() },
                    visibleElement?.let { "imp" to it.toMap() }
                ).toMap()
            }

            private lateinit var pageInfo: PageInfo

            private lateinit var impressionId: String

            private lateinit var subType: String

            private lateinit var configInfo: ConfigInfo

            private var documentInfo: DocumentInfo? = null

            private var scrollInfo: ScrollInfo? = null

            private var visibleElement: VisibleElementInfo? = null

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Impression) return false

                if (pageInfo != other.pageInfo) return false
                if (impressionId != other.impressionId) return false
                if (subType != other.subType) return false
                if (configInfo != other.configInfo) return false
                if (documentInfo != other.documentInfo) return false
                if (scrollInfo != other.scrollInfo) return false
                if (visibleElement != other.visibleElement) return false

                return true
            }

            override fun hashCode(): Int {
                var result = pageInfo.hashCode()
                result = 31 * result + impressionId.hashCode()
                result = 31 * result + subType.hashCode()
                result = 31 * result + configInfo.hashCode()
                result = 31 * result + (documentInfo?.hashCode() ?: 0)
                result = 31 * result + (scrollInfo?.hashCode() ?: 0)
                result = 31 * result + (visibleElement?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Impression(pageInfo=$pageInfo, impressionId=$impressionId, subType=$subType, configInfo=$configInfo, documentInfo=$documentInfo, scrollInfo=$scrollInfo, visibleElement=$visibleElement)"
            }
        }

        /**
         * Unlike NLogV2.ScrollInfo, this class carries an optional id and extra params.
         */
        class ScrollInfo {
            fun toMap(): Map<String, Any?> {
                // The fallback id is generated inside toMap. Two calls on the same object without
                // a scrollId therefore yield different ids, even though equals and hashCode see
                // the same object.
                return buildMap<String, Any?> {
                    put("p_x", contentOffset.x)
                    put("p_y", contentOffset.y)
                    put("ts", scrollStartTime)
                    put("direction", direction)
                    // Without a scroll id, a fresh random one is sent.
                    put("id", scrollId ?: UUID.randomUUID().toString())
                    // Extras are put last and can replace any key above, including id.
                    extra?.forEach { put(it.key, it.value) }
                }
            }

            private lateinit var contentOffset: Point

            private var scrollStartTime: Long = 0L

            private lateinit var direction: String

            private var scrollId: String? = null

            private var extra: List<NLogParam>? = null

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ScrollInfo) return false

                if (contentOffset != other.contentOffset) return false
                if (scrollStartTime != other.scrollStartTime) return false
                if (direction != other.direction) return false
                if (scrollId != other.scrollId) return false
                if (extra != other.extra) return false

                return true
            }

            override fun hashCode(): Int {
                var result = contentOffset.hashCode()
                result = 31 * result + scrollStartTime.hashCode()
                result = 31 * result + direction.hashCode()
                result = 31 * result + (scrollId?.hashCode() ?: 0)
                result = 31 * result + (extra?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "ScrollInfo(contentOffset=$contentOffset, scrollStartTime=$scrollStartTime, direction=$direction, scrollId=$scrollId, extra=$extra)"
            }
        }

        /**
         * size is lateinit and must be set before toMap. Unlike NLogV2.DocumentInfo, this sends no
         * client sizes, only width, height and any extras, with the extras written last.
         */
        class DocumentInfo {
            fun toMap(): Map<String, Any?> {
                return buildMap<String, Any?> {
                    put("width", this@DocumentInfo.size.width)
                    put("height", this@DocumentInfo.size.height)
                    extra?.forEach { put(it.key, it.value) }
                }
            }

            private lateinit var size: Size

            private var extra: List<NLogParam>? = null

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DocumentInfo) return false

                if (size != other.size) return false
                if (extra != other.extra) return false

                return true
            }

            override fun hashCode(): Int {
                var result = size.hashCode()
                result = 31 * result + (extra?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "DocumentInfo(size=$size, extra=$extra)"
            }
        }

        /**
         * type is required, and every other field is added only when it is non-null.
         */
        class VisibleElementInfo {
            fun toMap(): Map<String, Any?> {
                val map = mutableMapOf<String, Any?>()
                map["type"] = type
                // The !! after each null check is needed because these are mutable properties,
                // which Kotlin will not smart-cast to non-null.
                if (cardId != null) map["card"] = cardId!!
                if (nsCode != null) map["nsc"] = nsCode!!
                if (area != null) map["area"] = area!!
                if (contentId != null) map["cid"] = contentId!!
                if (rank != null) map["rank"] = rank!!
                if (targetUrl != null) map["url"] = targetUrl!!
                if (exposureCount != null) map["exp_num"] = exposureCount!!
                if (exposureTimeInMilliseconds != null) map["exp_tm"] = exposureTimeInMilliseconds!!
                // A set frame adds x, y, w and h. Unlike NLogV2.VisibleElementInfo, a missing
                // frame adds nothing rather than -1 values.
                frame?.let {
                    map.putAll(
                        mapOf(
                            "x" to it.x,
                            "y" to it.y,
                            "w" to it.width,
                            "h" to it.height,
                        )
                    )
                }
                visibleFrame?.let {
                    map.putAll(
                        mapOf(
                            "exp_x" to it.x,
                            "exp_y" to it.y,
                            "exp_w" to it.width,
                            "exp_h" to it.height,
                        )
                    )
                }
                // Extras are written last and may replace any key above, type included.
                extra?.forEach { map[it.key] = it.value }
                return map
            }

            private lateinit var type: String

            private var cardId: String? = null

            private var nsCode: String? = null

            private var area: String? = null

            private var contentId: String? = null

            private var rank: String? = null

            private var targetUrl: String? = null

            private var frame: RectInfo? = null

            private var visibleFrame: RectInfo? = null

            private var exposureCount: Int? = null

            private var exposureTimeInMilliseconds: Int? = null

            private var extra: List<NLogParam>? = null

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is VisibleElementInfo) return false

                if (type != other.type) return false
                if (cardId != other.cardId) return false
                if (nsCode != other.nsCode) return false
                if (area != other.area) return false
                if (contentId != other.contentId) return false
                if (rank != other.rank) return false
                if (targetUrl != other.targetUrl) return false
                if (frame != other.frame) return false
                if (visibleFrame != other.visibleFrame) return false
                if (exposureCount != other.exposureCount) return false
                if (exposureTimeInMilliseconds != other.exposureTimeInMilliseconds) return false
                if (extra != other.extra) return false

                return true
            }

            override fun hashCode(): Int {
                var result = type.hashCode()
                result = 31 * result + (cardId?.hashCode() ?: 0)
                result = 31 * result + (nsCode?.hashCode() ?: 0)
                result = 31 * result + (area?.hashCode() ?: 0)
                result = 31 * result + (contentId?.hashCode() ?: 0)
                result = 31 * result + (rank?.hashCode() ?: 0)
                result = 31 * result + (targetUrl?.hashCode() ?: 0)
                result = 31 * result + (frame?.hashCode() ?: 0)
                result = 31 * result + (visibleFrame?.hashCode() ?: 0)
                result = 31 * result + (exposureCount?.hashCode() ?: 0)
                result = 31 * result + (exposureTimeInMilliseconds?.hashCode() ?: 0)
                result = 31 * result + (extra?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "VisibleElementInfo(type=$type, cardId=$cardId, nsCode=$nsCode, area=$area, contentId=$contentId, rank=$rank, targetUrl=$targetUrl, frame=$frame, visibleFrame=$visibleFrame, exposureCount=$exposureCount, exposureTimeInMilliseconds=$exposureTimeInMilliseconds, extra=$extra)"
            }
        }

        /**
         * Sends is_exp_tm, which is false unless it has been set.
         */
        class ConfigInfo {
            fun toMap(): Map<String, Any?> {
                return mutableMapOf<String, Any?>().apply {
                    this["is_exp_tm"] = isCollectExposureTime
                }
            }

            private var isCollectExposureTime: Boolean = false

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ConfigInfo) return false

                if (isCollectExposureTime != other.isCollectExposureTime) return false

                return true
            }

            override fun hashCode(): Int {
                return isCollectExposureTime.hashCode()
            }

            override fun toString(): String {
                return "ConfigInfo(isCollectExposureTime=$isCollectExposureTime)"
            }
        }

        /**
         * clickInfo and pageInfo must both be assigned before data(). nsCode and area are required
         * and always sent as click_nsc and click_area.
         */
        class Click : NLogEvent {
            override fun data(): Map<String, Any?> {
                // listOfNotNull drops the optional fields that are absent. clickInfo.extra is one
                // NLogParam turned into a single pair placed last, so toMap lets it replace a
                // built-in key of the same name. Example: rank "2" with no contentId gives
                // click_rank=2 and no click_cid.
                val map = listOfNotNull(
                    "type" to "click",
                    "nlog_send_type" to 1,
                    "page_url" to pageInfo.url,
                    pageInfo.sti?.let { "page_sti" to it },
                    pageInfo.referrer?.let { "page_ref" to it },
                    "page_id" to pageInfo.pageId,
                    pageInfo.contentId?.let { "page_cid" to it },
                    pageInfo.query?.let { "page_qy" to it },
                    "click_nsc" to clickInfo.nsCode,
                    "click_area" to clickInfo.area,
                    clickInfo.rank?.let { "click_rank" to it },
                    clickInfo.contentId?.let { "click_cid" to it },
                    clickInfo.targetUrl?.let { "click_targeturl" to it },
                    clickInfo.extra?.let { it.key to it.value }
                ).toMap()

                return map
            }

            private lateinit var clickInfo: ClickInfo

            private lateinit var pageInfo: PageInfo

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Click) return false

                if (clickInfo != other.clickInfo) return false
                if (pageInfo != other.pageInfo) return false

                return true
            }

            override fun hashCode(): Int {
                var result = clickInfo.hashCode()
                result = 31 * result + pageInfo.hashCode()
                return result
            }

            override fun toString(): String {
                return "Click(clickInfo=$clickInfo, pageInfo=$pageInfo)"
            }
        }

        /**
         * Fields are readable from outside but settable only inside this class. nsCode and area
         * are lateinit and throw if read before being assigned.
         */
        class ClickInfo {

            lateinit var nsCode: String
                private set

            lateinit var area: String
                private set

            var rank: String? = null
                private set

            var contentId: String? = null
                private set

            var targetUrl: String? = null
                private set

            /**
             * Holds a single extra param, not a list as in the other Web helpers.
             */
            var extra: NLogParam? = null
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ClickInfo) return false

                if (nsCode != other.nsCode) return false
                if (area != other.area) return false
                if (rank != other.rank) return false
                if (contentId != other.contentId) return false
                if (targetUrl != other.targetUrl) return false
                if (extra != other.extra) return false

                return true
            }

            override fun hashCode(): Int {
                var result = nsCode.hashCode()
                result = 31 * result + area.hashCode()
                result = 31 * result + (rank?.hashCode() ?: 0)
                result = 31 * result + (contentId?.hashCode() ?: 0)
                result = 31 * result + (targetUrl?.hashCode() ?: 0)
                result = 31 * result + (extra?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "ClickInfo(nsCode=$nsCode, area=$area, rank=$rank, contentId=$contentId, targetUrl=$targetUrl, extra=$extra)"
            }
        }

        /**
         * url and pageId are lateinit and read unconditionally by every Web event. The other
         * fields are nullable and appear in payloads only when set.
         */
        class PageInfo {
            lateinit var url: String
                private set

            var sti: String? = null
                private set

            var referrer: String? = null
                private set

            var contentId: String? = null
                private set

            lateinit var pageId: String
                private set

            var query: String? = null
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is PageInfo) return false

                if (url != other.url) return false
                if (sti != other.sti) return false
                if (referrer != other.referrer) return false
                if (contentId != other.contentId) return false
                if (pageId != other.pageId) return false
                if (query != other.query) return false

                return true
            }

            override fun hashCode(): Int {
                var result = url.hashCode()
                result = 31 * result + (sti?.hashCode() ?: 0)
                result = 31 * result + (referrer?.hashCode() ?: 0)
                result = 31 * result + (contentId?.hashCode() ?: 0)
                result = 31 * result + pageId.hashCode()
                result = 31 * result + (query?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "PageInfo(url=$url, sti=$sti, referrer=$referrer, contentId=$contentId, pageId=$pageId, query=$query)"
            }
        }

        /**
         * Unlike NLogV2.RectInfo, the fields are public vals that Web.VisibleElementInfo.toMap
         * reads directly.
         */
        class RectInfo(
            val x: Int,
            val y: Int,
            val width: Int,
            val height: Int,
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is RectInfo) return false

                if (x != other.x) return false
                if (y != other.y) return false
                if (width != other.width) return false
                if (height != other.height) return false

                return true
            }

            override fun hashCode(): Int {
                var result = x
                result = 31 * result + y
                result = 31 * result + width
                result = 31 * result + height
                return result
            }

            override fun toString(): String {
                return "RectInfo(x=$x, y=$y, width=$width, height=$height)"
            }
        }
    }

    @Keep
    companion object {


        /**
         * These keys are private to the companion but visible to the nested NLogV2 classes, which
         * use them as their type and sub_type keys.
         */
        private const val KEY_T_TYPE = "type"
        private const val KEY_T_SUB_TYPE = "sub_type"

        private val tag = NTracker::class.java.simpleName

        /**
         * NLogV2.Custom uses this as the log tag when it reports a bad type prefix.
         */
        private val TAG: String = NTracker::class.java.simpleName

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
            phase: NTrackerPhase = NTrackerPhase.RELEASE,
            loggingOptions: Set<NTrackerLoggingOption> = emptySet(),
            networkClient: NTrackerNetworkClient? = null
        ) {
            // @Synchronized holds the companion's lock for the whole call, so configure cannot
            // overlap the other synchronized members such as collectorUrl or enableDebugLog. The
            // track methods take no such lock.
            NTrackerCore.configure(context, appID, phase, loggingOptions, networkClient)
        }

        /**
         * @param immediate true to track the event as soon as possible
         */
        @JvmOverloads
        @JvmStatic
        fun trackPerformanceEvent(parameters: Map<String, Any?>, immediate: Boolean){
            // Passing immediate by name lets the parameters between it and the log type take
            // NTrackerCore.trackEvent's defaults. The returned value is discarded.
            NTrackerCore.trackEvent(parameters, NLog.LogType.PERFORMANCE, immediate = immediate)
        }

        /**
         * Invoke this method with [event], [extraEnvParameters] and [immediate] in order to send events V2.
         */
        @JvmOverloads
        @JvmStatic
        fun trackEventV2(event: NLogEventV2, extraEnvParameters: List<NLogParam>? = null, immediate: Boolean = false): JSONObject? {
            // data() runs on the caller's thread before the hand-off to the core. Tags are null
            // for V2 events.
            return NTrackerCore.trackEvent(event.data(), NLog.LogType.EVENT_V2, null, extraEnvParameters, immediate)
        }

        /**
         * Invoke this method with [event], [extraEnvParameters] and [immediate] in order to send anonymous events V2.
         */
        @JvmOverloads
        @JvmStatic
        fun trackAnonymousEventV2(event: NLogEventV2, extraEnvParameters: List<NLogParam>? = null, immediate: Boolean = false): JSONObject? {
            return NTrackerCore.trackEvent(event.data(), NLog.LogType.ANONYMOUS_V2, null, extraEnvParameters, immediate)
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
            // The when is exhaustive over the sealed CatalogV2, so no else branch is needed.
            // Custom forwards all three catalog fields, while Inherit sends null corp, service and
            // schema version.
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
            // Uses the same routing as the moduleName trackEventV2 above, but under
            // LogType.ANONYMOUS_V2.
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

        /**
         * The base of the anonymous map overloads. It returns whatever JSONObject NTrackerCore
         * produces for LogType.ANONYMOUS, which may be null.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAndReturnAnonymousEvent(
            parameters: Map<String, Any?>,
            tags: Map<String, Any>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = false
        ): JSONObject? {
            return NTrackerCore.trackEvent(parameters, NLog.LogType.ANONYMOUS, tags, extraEnvParameters, immediate)
        }

        /**
         * The base of the non-anonymous map overloads, under LogType.EVENT.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAndReturnEvent(
            parameters: Map<String, Any?>,
            tags: Map<String, Any>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = false
        ): JSONObject? {
            return NTrackerCore.trackEvent(parameters, NLog.LogType.EVENT, tags, extraEnvParameters, immediate)
        }

        /**
         * A fire-and-forget variant that discards the returned JSONObject.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAnonymousEvent(parameters: Map<String, Any?>, tags: Map<String, Any>? = null, extraEnvParameters: List<NLogParam>? = null, immediate: Boolean = false) {
            trackAndReturnAnonymousEvent(parameters, tags, extraEnvParameters, immediate)
        }

        /**
         * Same as trackAnonymousEvent above, but under LogType.EVENT.
         */
        @JvmStatic
        @JvmOverloads
        fun trackEvent(parameters: Map<String, Any?>, tags: Map<String, Any>? = null, extraEnvParameters: List<NLogParam>? = null, immediate: Boolean = false) {
            trackAndReturnEvent(parameters, tags, extraEnvParameters, immediate)
        }

        /**
         * Merges the event's data with extraParameters before delegating to the map overload.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAndReturnAnonymousEvent(
            event: NLogEvent,
            tags: Map<String, Any>? = null,
            extraParameters: List<NLogParam>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = false
        ): JSONObject? {
            var parameters = event.data()
            if (extraParameters != null) {
                // += on a read-only Map variable builds a new map, so the event's own data is left
                // unchanged. Extra keys win over event keys, and among duplicate keys in
                // extraParameters, associate keeps the last one. Example: data {type=click} with
                // an extra type=x gives {type=x}.
                parameters += extraParameters.associate { pair -> pair.key to pair.value }
            }
            return trackAndReturnAnonymousEvent(parameters, tags, extraEnvParameters, immediate)
        }

        /**
         * Same merge as the anonymous variant above, then sent under LogType.EVENT.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAndReturnEvent(
            event: NLogEvent,
            tags: Map<String, Any>? = null,
            extraParameters: List<NLogParam>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = false
        ): JSONObject? {
            var parameters = event.data()
            if (extraParameters != null) {
                parameters += extraParameters.associate { pair -> pair.key to pair.value }
            }
            return trackAndReturnEvent(parameters, tags, extraEnvParameters, immediate)
        }

        /**
         * Drops the JSONObject after delegating to the event-based anonymous overload.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAnonymousEvent(
            event: NLogEvent,
            tags: Map<String, Any>? = null,
            extraParameters: List<NLogParam>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = false
        ) {
            trackAndReturnAnonymousEvent(event, tags, extraParameters, extraEnvParameters, immediate)
        }

        /**
         * Drops the JSONObject after delegating to the event-based trackAndReturnEvent.
         */
        @JvmStatic
        @JvmOverloads
        fun trackEvent(event: NLogEvent, tags: Map<String, Any>? = null, extraParameters: List<NLogParam>? = null, extraEnvParameters: List<NLogParam>? = null, immediate: Boolean = false) {
            trackAndReturnEvent(event, tags, extraParameters, extraEnvParameters, immediate)
        }

        /**
         * The per-app overloads take an explicit appID and a Catalog, and all of them funnel into
         * the trackAndReturn variants below.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAnonymousEvent(
            appID: String,
            parameters: Map<String, Any?>,
            catalog: Catalog = Catalog.Inherit,
            tags: Map<String, Any>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = false
        ) {
            trackAndReturnAnonymousEvent(appID, parameters, catalog, tags, extraEnvParameters, immediate)
        }

        /**
         * A map-based per-app variant with no return value, sent under LogType.EVENT.
         */
        @JvmStatic
        @JvmOverloads
        fun trackEvent(appID: String, parameters: Map<String, Any?>, catalog: Catalog = Catalog.Inherit, tags: Map<String, Any>? = null, extraEnvParameters: List<NLogParam>? = null, immediate: Boolean = false) {
            trackAndReturnEvent(appID, parameters, catalog, tags, extraEnvParameters, immediate)
        }

        /**
         * An event-based per-app anonymous variant that passes its own immediate default of false.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAnonymousEvent(
            appID: String,
            event: NLogEvent,
            catalog: Catalog = Catalog.Inherit,
            tags: Map<String, Any>? = null,
            extraParameters: List<NLogParam>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = false
        ) {
            trackAndReturnAnonymousEvent(appID, event, catalog, tags, extraParameters, extraEnvParameters, immediate)
        }

        /**
         * Passes its own immediate default of false, so the true default of the overload it calls
         * does not apply here.
         */
        @JvmStatic
        @JvmOverloads
        fun trackEvent(
            appID: String,
            event: NLogEvent,
            catalog: Catalog = Catalog.Inherit,
            tags: Map<String, Any>? = null,
            extraParameters: List<NLogParam>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = false
        ) {
            trackAndReturnEvent(appID, event, catalog, tags, extraParameters, extraEnvParameters, immediate)
        }

        @JvmStatic
        @JvmOverloads
        fun trackAndReturnAnonymousEvent(
            appID: String,
            parameters: Map<String, Any?>,
            catalog: Catalog = Catalog.Inherit,
            tags: Map<String, Any>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = false
        ): JSONObject? {
            // Custom forwards its corp and service, and Inherit forwards nulls. The final else is
            // reached only by a Catalog subclass other than the two declared in this file.
            return if (catalog is Catalog.Custom) {
                NTrackerCore.trackEvent(appID, catalog.corp, catalog.service, parameters, NLog.LogType.ANONYMOUS, tags, extraEnvParameters, immediate)
            } else if (catalog is Catalog.Inherit) {
                NTrackerCore.trackEvent(appID, null, null, parameters, NLog.LogType.ANONYMOUS, tags, extraEnvParameters, immediate)
            } else {
                null
            }
        }

        @JvmStatic
        @JvmOverloads
        fun trackAndReturnEvent(
            appID: String,
            parameters: Map<String, Any?>,
            catalog: Catalog = Catalog.Inherit,
            tags: Map<String, Any>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = false
        ): JSONObject? {
            // Uses the same routing under LogType.EVENT.
            return if (catalog is Catalog.Custom) {
                NTrackerCore.trackEvent(appID, catalog.corp, catalog.service, parameters, NLog.LogType.EVENT, tags, extraEnvParameters, immediate)
            } else if (catalog is Catalog.Inherit) {
                NTrackerCore.trackEvent(appID, null, null, parameters, NLog.LogType.EVENT, tags, extraEnvParameters, immediate)
            } else {
                null
            }
        }

        /**
         * This overload and trackAndReturnEvent below default immediate to true, while the other
         * overloads that default it use false. The Unit appID-and-event wrappers pass false
         * explicitly, so the true default applies only to direct calls.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAndReturnAnonymousEvent(
                appID: String,
                event: NLogEvent,
                catalog: Catalog = Catalog.Inherit,
                tags: Map<String, Any>? = null,
                extraParameters: List<NLogParam>? = null,
                extraEnvParameters: List<NLogParam>? = null,
                immediate: Boolean = true,
        ): JSONObject? {
            var data = event.data()
            if (extraParameters != null) {
                // Same merge as the appID-less overloads: extra keys override event keys in a new
                // map, and the event object is left unchanged.
                data = data + extraParameters.associate { it.key to it.value }
            }
            return trackAndReturnAnonymousEvent(appID, data, catalog, tags, extraEnvParameters, immediate)
        }

        @JvmStatic
        @JvmOverloads
        fun trackAndReturnEvent(
                appID: String,
                event: NLogEvent,
                catalog: Catalog = Catalog.Inherit,
                tags: Map<String, Any>? = null,
                extraParameters: List<NLogParam>? = null,
                extraEnvParameters: List<NLogParam>? = null,
                immediate: Boolean = true,
        ): JSONObject? {
            // The event's map is computed once here, before any catalog check.
            var data = event.data()
            if (extraParameters != null) {
                // The extra keys take precedence over event keys, as in the anonymous variant
                // above.
                data = data + extraParameters.associate { it.key to it.value }
            }
            return trackAndReturnEvent(appID, data, catalog, tags, extraEnvParameters, immediate)
        }

        /**
         * This reads `NTrackerCore.logTypeCodes` (the cookie names the SDK manages) on every access and, unlike `collectorUrl`,
         * takes no lock.
         */
        @JvmStatic
        val nlogManagedCookieList: List<String>
            get() = NTrackerCore.logTypeCodes

        val collectorUrl: String?
            @JvmStatic
            @Synchronized
            get() = NTrackerContext.collectorUrl

        /**
         * Also locked on the companion, and returns NTrackerCore's current option set.
         */
        val loggingOptions: Set<NTrackerLoggingOption>
            @JvmStatic
            @Synchronized
            get() = NTrackerCore.loggingOptions

        /**
         * Because the name starts with capitals, Java sees getSDKInfos(). It is locked like the
         * two getters above.
         */
        val SDKInfos: Map<String, Any?>
            @JvmStatic
            @Synchronized
            get() = NTrackerCore.getSDKInfos()

        /**
         * Locked on the companion, like configure.
         */
        @JvmStatic
        @Synchronized
        fun enableDebugLog(enable: Boolean) {
            NTrackerCore.enableDebugLog(enable)
        }

        /**
         * The publishing toggles take no lock and return whatever NTrackerCore returns.
         */
        @JvmStatic
        fun disableEventPublishing() = NTrackerCore.disableEventPublishing()

        @JvmStatic
        fun enableEventPublishing() = NTrackerCore.enableEventPublishing()

        /**
         * Accepts null and passes it through as is.
         */
        @JvmStatic
        fun setCustomParams(value: Map<String, Any?>?) = NTrackerCore.setCustomParams(value)

        /**
         * Accepts a nullable list of any element type and passes it unchanged to NTrackerCore.
         */
        @JvmStatic
        fun setABTExps(exps: List<Any>?) = NTrackerCore.setABTExps(exps)

        /**
         * Forwards the name and a nullable value without any check here.
         */
        @JvmStatic
        fun setUserProperty(name: String, value: String?) =
                NTrackerCore.setUserProperty(name, value)

        /**
         * Forwards name to NTrackerCore.isLogTypeEnabled, so the answer comes from that check
         * rather than from any state here.
         */
        @JvmStatic
        fun isSamplingPerfLog(name: String) = NTrackerCore.isLogTypeEnabled(name)

        /**
         * Locked, so a handler swap cannot run at the same time as configure.
         */
        @JvmStatic
        @Synchronized
        fun setCookieHandler(handler: NTrackerCookieHandler) =
                NTrackerCore.setCookieHandler(handler)

        /**
         * A locked sampling query delegated to NTrackerCore.
         */
        @JvmStatic
        @Synchronized
        fun isSampledDevice() = NTrackerCore.isSampledDevice()

        /**
         * An unlocked forward of the entry link URL.
         */
        @JvmStatic
        fun setEntryLinkUrl(url: String) = NTrackerCore.setEntryLinkUrl(url)

        /**
         * Forwards a bridge call to NTrackerJsBridge by method name, with optional JSON params and
         * the calling page URL.
         */
        @JvmStatic
        fun handleJsBridgeCall(method: String, params: JSONObject?, url: String) =
            NTrackerJsBridge.handleJsBridgeCall(method, params, url)

        /**
         * Takes the whole message as a JSON string and a nullable page URL. handleJsBridgeCall, by
         * contrast, takes an already separated method and params and a non-null URL.
         */
        @JvmStatic
        fun handleJsBridgeMessage(messageJson: String, url: String?) =
            NTrackerJsBridge.handleJsBridgeMessage(messageJson, url)
    }
}
