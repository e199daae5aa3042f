package com.navercorp.ntracker.ntrackersdk

import android.graphics.Point
import com.navercorp.ntracker.ntrackersdk.jsbridge.NTrackerJsBridge
import com.navercorp.ntracker.ntrackersdk.util.GLog
import org.json.JSONObject

class NTracker {

    companion object {

        private val TAG: String = NTracker::class.java.simpleName

        /**
         * Java callers get one overload for each trailing default, so this parameter order is part
         * of the public contract.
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
                // Merging with `+` lets an extra parameter replace an event field that has the
                // same key. When two extra parameters share a key, `associate` keeps the last one.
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
            var data = event.data()
            if (extraParameters != null) {
                // As in the anonymous variant, extra parameters override event fields on duplicate
                // keys, and the last duplicate in the list wins.
                data = data + extraParameters.associate { it.key to it.value }
            }
            return trackAndReturnEvent(appID, data, catalog, tags, extraEnvParameters, immediate)
        }

        /**
         * This reads `NTrackerCore.pendingEvents` on every access and, unlike `collectorUrl`,
         * takes no lock.
         */
        @JvmStatic
        val nlogManagedCookieList: List<String>
            get() = NTrackerCore.pendingEvents

        val collectorUrl: String?
            @JvmStatic
            @Synchronized
            get() = NTrackerCore.getCollectorUrl()

        val loggingOptions: Set<NTrackerLoggingOption>
            @JvmStatic
            @Synchronized
            get() = NTrackerCore.getLoggingOptions()

        val SDKInfos: Map<String, Any>
            @JvmStatic
            @Synchronized
            get() = NTrackerCore.getSDKInfos()

        @JvmStatic
        @Synchronized
        fun enableDebugLog(enable: Boolean) {
            NTrackerCore.enableDebugLog(enable)
        }

        @JvmStatic
        fun disableEventPublishing() = NTrackerCore.disableEventPublishing()

        @JvmStatic
        fun enableEventPublishing() = NTrackerCore.enableEventPublishing()

        @JvmStatic
        fun setCustomParams(value: Map<String, Any?>?) = NTrackerCore.setCustomParams(value)

        @JvmStatic
        fun setABTExps(exps: List<Any>?) = NTrackerCore.setABTExps(exps)

        @JvmStatic
        fun setUserProperty(name: String, value: String?) =
                NTrackerCore.setUserProperty(name, value)

        @JvmStatic
        fun isSamplingPerfLog(name: String) = NTrackerCore.isSamplingPerfLog(name)

        @JvmStatic
        @Synchronized
        fun setCookieHandler(handler: NTrackerCookieHandler) =
                NTrackerCore.setCookieHandler(handler)

        @JvmStatic
        @Synchronized
        fun isSampledDevice() = NTrackerCore.isSampledDevice()

        @JvmStatic
        fun setEntryLinkUrl(url: String) = NTrackerCore.setEntryLinkUrl(url)

        @JvmStatic
        fun handleJsBridgeCall(method: String, params: JSONObject?, url: String) =
            NTrackerJsBridge.handleJsBridgeCall(method, params, url)

        @JvmStatic
        fun handleJsBridgeMessage(messageJson: String, url: String?) =
            NTrackerJsBridge.handleJsBridgeMessage(messageJson, url)
    }

    abstract class NLogV2 {
        class AreaInfo {

            /**
             * This must be assigned before `toParams`, `equals`, `hashCode` or `toString` runs, or
             * an `UninitializedPropertyAccessException` is thrown.
             */
            private lateinit var areaCode: String
            private lateinit var areaParams: Map<String, Any?>

            private var areaTargetUrl: String? = null

            internal fun toParams(): Map<String, Any?> {
                return buildMap<String, Any?> {
                    set("area_code", areaCode)
                    // The key is left out entirely when there is no target URL, rather than sent
                    // with a null value.
                    areaTargetUrl?.let { set("area_target_url", it) }
                    set("area_params", areaParams)
                }
            }

            fun getAreaParams() = areaParams

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AreaInfo) return false

                if (areaCode != other.areaCode) return false
                if (areaTargetUrl != other.areaTargetUrl) return false
                if (areaParams != other.areaParams) return false

                return true
            }

            /**
             * This combines the same three fields that `equals` compares, so any field added to
             * one must be added to the other.
             */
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

        class ClickInfo {
            private lateinit var areaInfo: AreaInfo

            private var clickPoint: Point? = null

            private var scrollClickPoint: Point? = null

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

                // The area keys never include "click", so the nested click map cannot collide with
                // them.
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
         * The constructor is internal and the fields are `lateinit`, so `data()` throws if it is
         * called before `pageInfo` and `clickInfo` are assigned.
         */
        class Click internal constructor() : NLogEventV2 {

            private lateinit var pageInfo: PageInfo

            private lateinit var clickInfo: ClickInfo

            private var subType: String? = null

            private var extraParams: List<NLogParam>? = null

            override fun data(): Map<String, Any?> {
                // Only a Boolean `true` selects the ad map. A missing key, or a string such as
                // "true", falls through to the filtered page map.
                val pageParams = if (clickInfo.getAreaInfo().getAreaParams()["is_ad"] == true) {
                    pageInfo.toAdMap()
                } else {
                    pageInfo.toFilteredMap()
                }

                return buildMap<String, Any?> {
                    set("type", "click")
                    subType?.let { set("sub_type", it) }
                    // The order of puts sets precedence: click params overwrite page params on
                    // shared keys, and both overwrite "type" and "sub_type".
                    putAll(pageParams)
                    putAll(clickInfo.toParams())
                    // Extra params are applied last, so they can replace any earlier key,
                    // including "type".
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

        class Custom internal constructor() : NLogEventV2 {

            private lateinit var type: String
            private var customParams: Map<String, Any?>? = null
            private var extraParams: List<NLogParam>? = null

            override fun data(): Map<String, Any?> {
                // A bad prefix is only logged. The event is still built and returned with the
                // given type.
                if (!type.startsWith("custom.")) {
                    GLog.error(TAG, "\"Type must start with the prefix 'custom.' (current type = '$type')\"")
                }

                return buildMap<String, Any?> {
                    set("type", type)
                    customParams?.let { set("custom_params", it) }
                    // An extra param named "type" would replace the validated type.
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

        class CustomACE internal constructor() : NLogEventV2 {
            private lateinit var aceAction: ACE.Action

            private var extraParams: List<NLogParam>? = null

            override fun data(): Map<String, Any?> {
                // `first` supplies top-level keys and `second`, when non-null, becomes
                // "custom_params". Here `aceAction` must already be set, or this line throws.
                val actionData = aceAction.toPair()

                return buildMap<String, Any?> {
                    set("type", "custom.ace")
                    // Action keys are written after "type", so an action key named "type" would
                    // replace "custom.ace".
                    actionData.first.forEach { set(it.key, it.value) }
                    actionData.second?.let { set("custom_params", it) }
                    // Extra params are written last and override both the action keys and
                    // "custom_params".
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
    }
}
