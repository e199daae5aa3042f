/*
 * Holds what a viewer knows about one volume of a content: identifiers, titles, author names,
 * layout flags, the volume list, end-of-volume banners and items, and lists of analytics events.
 * The object is immutable, and bylineText is computed once during construction from the service
 * type and the two author names. Value semantics are hand-written: equals, hashCode and toString
 * each cover every constructor property, private ones included. A new property must therefore be
 * added to all three, or equal objects may stop hashing alike.
 */
package com.naver.series.domain.model.viewer

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.appsflyer.AppsFlyerEvent
import com.naver.series.domain.model.braze.BrazeEvent
import com.naver.series.domain.model.viewer.end.EndViewItem
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.contentshome.DailyFreePromotionModel
import com.naver.series.domain.model.viewer.end.ViewerEndPromotionBanner
import com.naver.series.domain.model.viewer.end.ViewerEndRecommendBanner

/**
 * Private properties such as serviceType and the author names are not exposed, yet they feed the
 * byline and take part in equality. A null list and an empty list are different values here, so
 * equals treats them as unequal.
 */
class ViewerContext(
    val contentsNo: Int,
    val volumeNo: Int,
    val title: String?,
    val subtitle: String?,
    val displayVolumeName: String?,
    private val scrollViewYn: Boolean,
    val thumbnailUrl: String,
    private val viewTypeFixedYn: Boolean,
    private val viewerType: String,
    private val mobileFileSize: Long?,
    private val pictureAuthorName: String?,
    private val writeAuthorName: String?,
    private val genreName: String?,
    val genreNo: Int,
    val isSerial: Boolean,
    val volumeUnitName: String?,
    val ageRestriction: AgeRestriction,
    val squareThumbnailUrl: String?,
    private val serviceType: ServiceType,
    val isExclusive: Boolean,
    private val contentsType: String?,
    val volumes: ViewerVolumes,
    val concernSuggestion: Boolean?,
    val promotionBanner: ViewerEndPromotionBanner?,
    val recommendBanner: ViewerEndRecommendBanner?,
    val dailyFree: DailyFreePromotionModel?,
    val isHasNewScrapUpdate: Boolean,
    val endViewItems: List<EndViewItem>?,
    val brazeEventList: List<BrazeEvent>?,
    val integrationLogList: List<IntegrationLog>?,
    val appsFlyerEventList: List<AppsFlyerEvent>?,
) {
    /**
     * Property initializers run after the constructor properties are assigned, so buildByline sees
     * every field. The stored result is left out of equals, but it is derived only from compared
     * fields, so equal objects always have equal bylines.
     */
    val bylineText = buildByline()

    // Novels list the writer first, comics the illustrator; the lead author is required.
    private fun buildByline(): String {
        val builder = StringBuilder()

        // Only NOVEL and COMIC produce text. Any other service type falls into the empty branch,
        // and the builder's empty string is returned.
        when (serviceType) {
            ServiceType.NOVEL -> {
                // Without a writer the byline is empty, even when an illustrator is known. The
                // early return also smart-casts writeAuthorName to non-null for the append below.
                // Example: writer "A" and illustrator "B" give "A, B", and writer "A" alone gives
                // "A".
                writeAuthorName ?: return ""

                builder.append(writeAuthorName)
                // The second name is appended with its separator only when present, so a lone name
                // never ends in a comma.
                pictureAuthorName?.run {
                    builder.append(", ")
                    builder.append(this)
                }
            }
            ServiceType.COMIC -> {
                // Mirrors the novel case with the roles swapped: illustrator "B" and writer "A"
                // give "B, A", and a missing illustrator gives an empty byline.
                pictureAuthorName ?: return ""
                builder.append(pictureAuthorName)

                writeAuthorName?.run {
                    builder.append(", ")
                    builder.append(this)
                }
            }
            else -> {}
        }

        return builder.toString()
    }

    /**
     * Checks every constructor property in declaration order and returns false at the first
     * difference. Nested values such as volumes, the banners and the lists are compared with their
     * own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewerContext) return false

        if (contentsNo != other.contentsNo) return false
        if (volumeNo != other.volumeNo) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (displayVolumeName != other.displayVolumeName) return false
        if (scrollViewYn != other.scrollViewYn) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (viewTypeFixedYn != other.viewTypeFixedYn) return false
        if (viewerType != other.viewerType) return false
        if (mobileFileSize != other.mobileFileSize) return false
        if (pictureAuthorName != other.pictureAuthorName) return false
        if (writeAuthorName != other.writeAuthorName) return false
        if (genreName != other.genreName) return false
        if (genreNo != other.genreNo) return false
        if (isSerial != other.isSerial) return false
        if (volumeUnitName != other.volumeUnitName) return false
        if (ageRestriction != other.ageRestriction) return false
        if (squareThumbnailUrl != other.squareThumbnailUrl) return false
        if (serviceType != other.serviceType) return false
        if (isExclusive != other.isExclusive) return false
        if (contentsType != other.contentsType) return false
        if (volumes != other.volumes) return false
        if (concernSuggestion != other.concernSuggestion) return false
        if (promotionBanner != other.promotionBanner) return false
        if (recommendBanner != other.recommendBanner) return false
        if (dailyFree != other.dailyFree) return false
        if (isHasNewScrapUpdate != other.isHasNewScrapUpdate) return false
        if (endViewItems != other.endViewItems) return false
        if (brazeEventList != other.brazeEventList) return false
        if (integrationLogList != other.integrationLogList) return false
        if (appsFlyerEventList != other.appsFlyerEventList) return false

        return true
    }

    /**
     * Folds each property with the 31 multiplier, in the same order and over the same set that
     * equals checks, so equal objects hash equally. A null property adds 0; for endViewItems this
     * comes from Kotlin's hashCode extension on nullable receivers.
     */
    override fun hashCode(): Int {
        var result = contentsNo.hashCode()
        result = 31 * result + volumeNo.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (displayVolumeName?.hashCode() ?: 0)
        result = 31 * result + scrollViewYn.hashCode()
        result = 31 * result + thumbnailUrl.hashCode()
        result = 31 * result + viewTypeFixedYn.hashCode()
        result = 31 * result + viewerType.hashCode()
        result = 31 * result + (mobileFileSize?.hashCode() ?: 0)
        result = 31 * result + (pictureAuthorName?.hashCode() ?: 0)
        result = 31 * result + (writeAuthorName?.hashCode() ?: 0)
        result = 31 * result + (genreName?.hashCode() ?: 0)
        result = 31 * result + genreNo.hashCode()
        result = 31 * result + isSerial.hashCode()
        result = 31 * result + (volumeUnitName?.hashCode() ?: 0)
        result = 31 * result + ageRestriction.hashCode()
        result = 31 * result + (squareThumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + serviceType.hashCode()
        result = 31 * result + isExclusive.hashCode()
        result = 31 * result + (contentsType?.hashCode() ?: 0)
        result = 31 * result + volumes.hashCode()
        result = 31 * result + (concernSuggestion?.hashCode() ?: 0)
        result = 31 * result + (promotionBanner?.hashCode() ?: 0)
        result = 31 * result + (recommendBanner?.hashCode() ?: 0)
        result = 31 * result + (dailyFree?.hashCode() ?: 0)
        result = 31 * result + isHasNewScrapUpdate.hashCode()
        result = 31 * result + endViewItems.hashCode()
        result = 31 * result + (brazeEventList?.hashCode() ?: 0)
        result = 31 * result + (integrationLogList?.hashCode() ?: 0)
        result = 31 * result + (appsFlyerEventList?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property, private ones included. The flags isSerial, isExclusive and
     * isHasNewScrapUpdate are printed under names without their prefixes.
     */
    override fun toString(): String {
        return "ViewerContext(contentsNo=$contentsNo, volumeNo=$volumeNo, title=$title, subtitle=$subtitle, displayVolumeName=$displayVolumeName, scrollViewYn=$scrollViewYn, thumbnailUrl=$thumbnailUrl, viewTypeFixedYn=$viewTypeFixedYn, viewerType=$viewerType, mobileFileSize=$mobileFileSize, pictureAuthorName=$pictureAuthorName, writeAuthorName=$writeAuthorName, genreName=$genreName, genreNo=$genreNo, serial=$isSerial, volumeUnitName=$volumeUnitName, ageRestriction=$ageRestriction, squareThumbnailUrl=$squareThumbnailUrl, serviceType=$serviceType, exclusive=$isExclusive, contentsType=$contentsType, volumes=$volumes, concernSuggestion=$concernSuggestion, promotionBanner=$promotionBanner, recommendBanner=$recommendBanner, dailyFree=$dailyFree, hasNewScrapUpdate=$isHasNewScrapUpdate, endViewItems=$endViewItems, brazeEventList=$brazeEventList, integrationLogList=$integrationLogList, appsFlyerEventList=$appsFlyerEventList)"
    }
}
