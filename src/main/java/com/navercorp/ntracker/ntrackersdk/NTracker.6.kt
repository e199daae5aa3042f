package com.navercorp.ntracker.ntrackersdk

import android.graphics.Point
import android.util.Size
import androidx.annotation.Keep

@Suppress("UNUSED")
class NTracker {

    @Keep
    companion object {

        /**
         * These keys are shared by every event class, so changing them renames the field in every
         * event.
         */
        private const val KEY_T_TYPE = "type"
        private const val KEY_T_SUB_TYPE = "sub_type"

        private val tag = NTracker::class.java.simpleName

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
         * Each call returns a new mutable map. Callers merge it into their own maps and may change
         * it without affecting this object.
         */
        internal fun toParams(): MutableMap<String, Any?> {
            val params = mutableMapOf<String, Any?>()
            params["container_id"] = this.containerId
            params["container_level"] = this.containerLevel
            params["area_id"] = this.areaId
            // The enum constant's name is sent, so renaming an AreaPosition constant changes the
            // logged value.
            params["area_position"] = this.areaPosition.name
            params["area_priority"] = this.areaPriority
            params["area_ntm_id"] = this.areaNtmId
            // area_params is always present, holding an empty map when none were given. Receivers
            // therefore cannot tell null from empty.
            params["area_params"] = this.areaParams ?: emptyMap<String, Any>()
            return params
        }

        fun getAreaParams(): Map<String, Any?>? {
            return areaParams
        }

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
         * The constant names are written as area_position values.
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
     * Each event turns itself into a flat map. The "type" key identifies the event, and nested
     * objects sit under their own keys.
     */
    internal interface NLogEventV2 {
        fun data(): Map<String, Any?>
    }

    /**
     * The classes nested here implement NLogEventV2 or are plain value holders. None of the shown
     * ones extend NLogV2.
     */
    internal sealed class NLogV2 {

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
             * Builds the page fields shared by every event, minus any key named in excludeKeys.
             */
            fun toFilteredMap(excludeKeys: Array<String> = emptyArray()): Map<String, Any?> {
                val data = mutableMapOf<String, Any?>()

                data["page_code"] = this.pageCode
                // When pageId is null, page_id falls back to pageNtmId, so page_id is always
                // present and never null.
                data["page_id"] = this.pageId ?: this.pageNtmId
                data["page_ntm_id"] = this.pageNtmId
                data["page_params"] = this.pageParams ?: emptyMap<String, Any>()

                // Optional page fields are left out when null rather than written as null values.
                // Only page_params is always present, as an empty map when unset.
                if (this.pageCodeAlias != null) {
                    data["page_code_alias"] = this.pageCodeAlias
                }

                if (this.query != null) {
                    data["page_query"] = this.query
                }

                // Filtering happens after the whole map is built, so any key can be excluded. A
                // key that is not present is ignored, and an empty array returns every key.
                return data.filterKeys { key -> !excludeKeys.contains(key) }
            }

            /**
             * This is the page map used for PageView and for Impressions whose area is flagged as
             * an ad.
             */
            fun toAdMap(): Map<String, Any?> {
                val data = mutableMapOf<String, Any?>()

                // This starts from the unfiltered map, so page_query is kept here. page_ad_req_id
                // is added only when set; it is never written as null.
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
         * A page view event. Its page fields include the query and the ad request id.
         */
        internal class PageView @JvmOverloads constructor(
            private val pageInfo: PageInfo,
            private val subType: String? = null,
            private val extraParams: List<NLogParam>? = null
        ) : NLogEventV2 {

            companion object {
                const val TYPE = "pageview"
            }

            override fun data(): Map<String, Any?> {

                val data = mutableMapOf<String, Any?>()

                // type is written first, so an extra param with the key "type" or "sub_type"
                // replaces it.
                data[KEY_T_TYPE] = TYPE

                if (this.subType != null) {
                    data[KEY_T_SUB_TYPE] = this.subType
                }

                // The ad map is used here, so page_ad_req_id and page_query are both sent whenever
                // they are set.
                data.putAll(this.pageInfo.toAdMap())

                // Extra params are applied in list order. With duplicate keys, the last one wins.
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
         * A page view action event. It carries no page_query and no page_ad_req_id.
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

                // page_query is always dropped for this event. Unlike PageView, this uses the
                // filtered map, so page_ad_req_id is never sent here either.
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
         * An impression event. The page fields, including page_ad_req_id, depend on the area's
         * "is_ad" param.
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

            override fun data(): Map<String, Any?> {
                // Only a Boolean true under "is_ad" in the area params counts. A string "true",
                // any other value, a missing key or null area params all take the filtered map,
                // which has no page_ad_req_id.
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
                // The event time is moved back by the exposure time, so it marks when the exposure
                // began rather than when this map is built. For example, a clock of 1,000,000 ms
                // and an exp_tm of 1,500 give an evt_ts of 998,500. With no exposure time, nothing
                // is subtracted and evt_ts is the build time.
                data["evt_ts"] = System.currentTimeMillis() - (visibleElementInfo.getExposureTimeInMilliseconds()?:0)
            
                // doc and scroll are left out when not given, rather than sent as empty maps.
                if (this.documentInfo != null) {
                    data[KEY_LO_DOC] = this.documentInfo.toMap()
                }

                if (this.scrollInfo != null) {
                    data[KEY_LO_SCROLL] = this.scrollInfo.toMap()
                }
                // Page keys go in after imp, doc and scroll, so a page key with the same name
                // would replace them. The extra params go in last and can replace any key,
                // including "type" and "imp_id".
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

        internal class PerformanceTrace(
            private val traceInfo: NLogV2.Performance.TraceInfo,
        ) : NLogEventV2 {

            companion object {
                const val TYPE = "app.perf_trace"
            }

            override fun data(): Map<String, Any?> {
                val data = mutableMapOf<String, Any?>()
                data[KEY_T_TYPE] = TYPE
                // Trace keys are sub_type, spans, trace_key and screen_name. None of them replace
                // the "type" written above.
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
         * An action event that combines page fields with the area's fields.
         */
        internal class CustomAction constructor(
            private val pageInfo: PageInfo,
            private val areaInfo: AreaInfo,
            private val extraParams: List<NLogParam>? = null,
        ) : NLogEventV2 {

            companion object {
                const val TYPE = "custom.action"
            }

            override fun data(): Map<String, Any?> {
                val data = mutableMapOf<String, Any?>()

                data[KEY_T_TYPE] = TYPE
                data.putAll(this.pageInfo.toFilteredMap())
                // Area keys go in after page keys and replace any page key with the same name. The
                // extra params go in after both.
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
         * Holds the visible area of one element together with how often and how long it has been
         * exposed.
         */
        @Keep
        internal class VisibleElementInfo constructor(
            private val areaInfo: AreaInfo,
            private val frame: RectInfo? = null,
            private val visibleFrame: RectInfo? = null,
            private val exposureCount: Int? = null,
            private val exposureTimeInMilliseconds: Int? = null,
        ) {

            fun toMap(): Map<String, Any?> {
                val data = mutableMapOf<String, Any?>()

                // -1 marks a missing frame or count, so every geometry key and exp_num are always
                // present.
                data["x"] = this.frame?.getX() ?: -1
                data["y"] = this.frame?.getY() ?: -1
                data["w"] = this.frame?.getWidth() ?: -1
                data["h"] = this.frame?.getHeight() ?: -1
                data["exp_x"] = this.visibleFrame?.getX() ?: -1
                data["exp_y"] = this.visibleFrame?.getY() ?: -1
                data["exp_w"] = this.visibleFrame?.getWidth() ?: -1
                data["exp_h"] = this.visibleFrame?.getHeight() ?: -1
                data["exp_num"] = this.exposureCount ?: -1
                // Unlike the other fields, exp_tm is left out entirely when null instead of being
                // written as -1.
                if (this.exposureTimeInMilliseconds != null) {
                    data["exp_tm"] = this.exposureTimeInMilliseconds
                }
                // Area keys go in after the geometry keys and would replace any that share a name.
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
                // A null count hashes the same as 0, but equals still tells them apart, so the two
                // stay consistent.
                result = 31 * result + (exposureCount ?: 0)
                result = 31 * result + (exposureTimeInMilliseconds ?: 0)
                return result
            }

            override fun toString(): String {
                return "VisibleElementInfo(areaInfo=$areaInfo, frame=$frame, visibleFrame=$visibleFrame, exposureCount=$exposureCount, exposureTimeInMilliseconds=$exposureTimeInMilliseconds)"
            }
        }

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
                // This must match equals field for field. For example, x=1, y=2, width=3, height=4
                // hash to ((1*31+2)*31+3)*31+4 = 31810.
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

        @Keep
        internal class DocumentInfo @JvmOverloads constructor(
            private val documentSize: Size?,
            private val viewportSize: Size?
        ) {

            fun toMap(): Map<String, Any?> {
                val data = mutableMapOf<String, Any?>()

                // When both sizes are null, this map is empty, but Impression still writes it
                // under "doc".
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

        @Keep
        internal class ScrollInfo @JvmOverloads constructor(
            private val contentOffset: Point,
            private val scrollStartTime: Long,
            private val direction: String
        ) {

            fun toMap(): Map<String, Any?> {
                val data = mutableMapOf<String, Any?>()

                // android.graphics.Point has mutable public fields. If the caller changes the
                // point after construction, this map, equals and hashCode all change with it.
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

        @Keep
        internal class Performance {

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

                fun toMap(): Map<String, Any?> {
                    val data = mutableMapOf<String, Any?>()

                    // The literal "sub_type" matches KEY_T_SUB_TYPE, so PerformanceTrace emits the
                    // same sub-type key as the other events.
                    data["sub_type"] = traceType.value

                    // Spans keep their list order. An empty list is sent as an empty list, not
                    // left out.
                    val spans = spans.map { span -> span.toMap() }
                    data["spans"] = spans

                    data["trace_key"] = this.traceKey

                    // screen_name is left out when null.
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

                fun toMap(): Map<String, Any?> {
                    val data = mutableMapOf<String, Any?>()

                    data["name"] = this.name
                    // The value string is sent, not the enum name.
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

}
