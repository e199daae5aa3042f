package com.navercorp.ntracker.ntrackersdk

import android.graphics.Point
import android.util.Size
import java.util.UUID

class NTracker {

    abstract class Web {
        class PageView : NLogEvent {
            override fun data(): Map<String, Any?> {
                // listOfNotNull drops the optional pairs whose source is null, so absent page
                // fields are left out of the map rather than sent as null. page_url and page_id
                // are always present.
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

            /**
             * Reading this before it is assigned makes data(), equals, hashCode and toString throw
             * UninitializedPropertyAccessException.
             */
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
            override fun data(): Map<String, Any?> {
                // Of the optional page fields, only referrer is sent here; sti, contentId and
                // query are omitted even when set. The config map is always included, while doc,
                // scroll and imp appear only when their info is set.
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

            /**
             * The four lateinit fields must all be assigned before data(), equals, hashCode or
             * toString is called, or each throws UninitializedPropertyAccessException.
             */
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
                // The hash combines the fields in the same order equals compares them, so equal
                // events hash alike. A null optional field contributes 0.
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

        class ScrollInfo {
            /**
             * Each call without a scrollId produces a different "id", so two maps built from equal
             * ScrollInfo objects can differ. equals and hashCode look only at the stored scrollId,
             * never at the generated one.
             */
            fun toMap(): Map<String, Any?> {
                return buildMap<String, Any?> {
                    put("p_x", contentOffset.x)
                    put("p_y", contentOffset.y)
                    put("ts", scrollStartTime)
                    put("direction", direction)
                    // Without a scroll id, a fresh random one is sent.
                    put("id", scrollId ?: UUID.randomUUID().toString())
                    // Extra params are put after the fixed keys, so an extra with key "p_x", "ts",
                    // "id" and so on replaces the computed value. Among duplicate extras, the last
                    // one wins.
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
                // List equality is element-wise and order-sensitive, so the same extras in a
                // different order make the objects unequal.
                if (extra != other.extra) return false

                return true
            }

            override fun hashCode(): Int {
                // Point and Size compare by value, so two offsets with the same coordinates count
                // as equal.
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

        class DocumentInfo {
            fun toMap(): Map<String, Any?> {
                return buildMap<String, Any?> {
                    put("width", size.width)
                    put("height", size.height)
                    // Extras come after width and height, so an extra with either key overrides
                    // the size.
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

        class VisibleElementInfo {
            fun toMap(): Map<String, Any?> {
                val map = mutableMapOf<String, Any?>()
                map["type"] = type
                // The !! is needed because a mutable member property cannot be smart-cast after
                // the null check. Reading it into a local would avoid the assertion.
                if (cardId != null) map["card"] = cardId!!
                if (nsCode != null) map["nsc"] = nsCode!!
                if (area != null) map["area"] = area!!
                if (contentId != null) map["cid"] = contentId!!
                if (rank != null) map["rank"] = rank!!
                if (targetUrl != null) map["url"] = targetUrl!!
                if (exposureCount != null) map["exp_num"] = exposureCount!!
                if (exposureTimeInMilliseconds != null) map["exp_tm"] = exposureTimeInMilliseconds!!
                // The full frame uses plain x/y/w/h keys, while the visible part uses
                // exp_-prefixed keys, so both can be sent together without clashing.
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
                // Extras are written last and override any key set above, including "type".
                extra?.forEach { map[it.key] = it.value }
                return map
            }

            /**
             * type is the only required field; every nullable field is left out of the map when
             * null.
             */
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

            /**
             * The value is in milliseconds as an Int, so it cannot exceed about 24.8 days
             * (Int.MAX_VALUE ms).
             */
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

        class ConfigInfo {
            /**
             * is_exp_tm is always present and is false unless the flag has been set.
             */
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

        class Click : NLogEvent {
            override fun data(): Map<String, Any?> {
                // In toMap a later pair with the same key replaces an earlier one. The extra pair
                // comes last, so its key can overwrite any fixed key above it, including "type".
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
         * nsCode and area are non-null once set, so click_nsc and click_area are always present in
         * a Click map.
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
         * url and pageId are required and throw if read before being set; the other fields may
         * stay null and are then dropped by the event maps.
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
         * Coordinates and sizes are plain Ints with no range check, so negative or zero values
         * pass through to the map unchanged.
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

            /**
             * For example, x=1, y=2, width=3, height=4 gives ((1*31+2)*31+3)*31+4 = 31810. Large
             * values wrap silently in Int arithmetic, which is harmless for a hash.
             */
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

    companion object {
        private val tag = NTracker::class.java.simpleName
    }
}
