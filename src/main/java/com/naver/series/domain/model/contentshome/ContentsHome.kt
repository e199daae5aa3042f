/*
 * Models the data behind a contents home screen: one record for a title, with notices, event,
 * reading progress, quick-view landing and user flags. ContentsHome derives
 * bundleRecommendContentsList from offerContents when it is built, turning each offered item's raw
 * string fields into service-type and badge values and giving every item the user's adultCertified
 * flag. QuickView holds the volume that a quick-read action lands on. Its companion factories
 * build it either from a recent-read record or from a Volume. Nested Contents and QuickView add
 * derived flags and display values on top of the raw fields.
 */
package com.naver.series.domain.model.contentshome

import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.contents.genre.Tag
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.contents.RelatedInfo
import com.naver.series.domain.model.appsflyer.AppsFlyerEvent
import com.naver.series.domain.model.badge.LastReadLandingType
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ContentsType
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.recentread.RecentRead

/**
 * The constructor's adultCertified is the value copied onto every bundle recommendation item, so a
 * copy() with a different value also rebuilds that list with the new flag.
 */
data class ContentsHome(
    val advertisement: Map<String, String>?,
    val appsFlyerEventList: List<AppsFlyerEvent>?,
    val concern: Boolean,
    val concernSuggestion: Boolean?,
    val contents: Contents,
    val contentsStateBadgeType: String?,
    val event: Event?,
    val firstNotice: Notice?,
    val firstVolume: Volume?,
    val lastRead: LastRead?,
    val maxDiscountPassCount: Int?,
    val offerContents: OfferContents?,
    val push: Boolean,
    val quickView: QuickView?,
    val relatedInfoList: List<RelatedInfo>?,
    val deepInsight: List<DeepInsight>?,
    val integrationLogList: List<IntegrationLog>?,
    val userId: String,
    val adultCertified: Boolean,
) {
    /**
     * Null when offerContents is null. A null contentsList yields an empty list instead, so an
     * offer titled "A" with no items becomes BundleRecommendContentsList("A", emptyList()). The
     * property initializer runs once at construction, so it is not recalculated later.
     */
    val bundleRecommendContentsList = offerContents?.let {
        BundleRecommendContentsList(
            title = it.title,
            contentsList = it.contentsList?.map { contents -> contents.toBundleRecommendContents(adultCertified) }
                ?: emptyList(),
        )
    }

    /**
     * Raw strings are resolved through ServiceType.findByName, PropertyBadge.findByName per badge
     * name and StateBadge.getBadge, and null badge lists become empty lists. Arguments are
     * positional, so their order must match BundleRecommendContents' parameter order. The
     * adultCertified parameter shadows the outer property, and the caller passes that property in.
     */
    private fun OfferContents.Contents.toBundleRecommendContents(adultCertified: Boolean): BundleRecommendContents {
        return BundleRecommendContents(
            contentsNo,
            title,
            thumbnail,
            ServiceType.findByName(serviceType),
            propertyBadgeList?.map { PropertyBadge.findByName(it) } ?: emptyList(),
            displayAuthorName,
            ageRestriction,
            StateBadge.getBadge(stateBadge),
            extraBadgeList ?: emptyList(),
            adultCertified,
        )
    }

    data class DeepInsight(
        val title: String,
        val content: String,
        val keywords: List<String>?,
    )

    data class Event(
        val eventNo: Long,
        val eventDescription: String?,
        val bannerType: String?,
        val mainDescription: String?,
        val subDescription: String?,
        val imageUrl: String?,
        val copyright: String?,
        val backgroundColor: String,
        val remainDayString: String?,
        val passIssuable: Boolean?,
        val eventDetailBannerType: String?,
        val eventDetailImageUrl: String?,
        val eventDetailImageWidth: Int?,
        val eventDetailImageHeight: Int?,
        val eventType: String?,
    )

    /**
     * Both the landing volume and its number may be absent, so callers handle each null
     * separately.
     */
    data class LastRead(
        val lastReadLandingVolume: Volume?,
        val lastReadVolumeNo: Int?,
    )

    data class Notice(
        val title: String,
        val content: String?,
        val exposeEndDate: Long,
        val registerDate: Long,
    )

    /**
     * The vals declared in the body are computed once from the constructor values and are not
     * re-evaluated afterwards.
     */
    data class Contents(
        val ageRestriction: AgeRestriction,
        val ageRestrictionDescription: String?,
        val availableVolumeCount: Int?,
        val bundle: EndBundle?,
        val contentsNo: Int,
        val contentsPriceTag: ContentsPriceTag,
        val contentsSaleType: SaleType?,
        val contentsType: String,
        val displayAuthor2: String,
        val displayAuthor: String,
        val displayPublisher: String,
        val freeVolumeCount: Int,
        val genreName: String?,
        val genreNo: Int,
        val notices: List<Notice>?,
        val originalThumbnailUrl: String?,
        val previewImageUrl: String?,
        val propertyBadgeList: List<PropertyBadge>?,
        val publishVolumeCount: Int,
        val relatedContents: EndRelatedContents?,
        val rightBottomBadgeList: List<RightBottomBadge>?,
        val saleVolumeCount: Long?,
        val serviceStateType: String,
        val serviceType: ServiceType,
        val squareThumbnailUrl: String?,
        val starScoreAverage: Float,
        val stoppedVolumeExist: Boolean,
        val synopsis: String?,
        val synopsisTitle: String?,
        val synopsisContent: String?,
        val tags: List<Tag>?,
        val termination: Boolean,
        val thumbnailUrl: String,
        val timeDeal: TimeDeal?,
        val title: String,
        val volumeOrderType: String?,
        val volumeSuffix: String,
        val serial: Boolean,
    ) {
        data class TimeDeal(val endDate: Long)

        // A service state of "Y" marks the contents as open
        val isServiceStateOpen = serviceStateType == "Y"

        // The contentsType string is resolved through ContentsType.fromName, and only a BUNDLE
        // result marks the contents as a bundle.
        val isBundleContents = ContentsType.fromName(contentsType) == ContentsType.BUNDLE

        // Null notices count as zero, so a null list and a one-element list both give false. Two
        // or more notices give true.
        val hasMultipleNotices: Boolean = (this.notices?.size ?: 0) >= 2
    }

    data class OfferContents(
        val title: String?,
        val contentsList: List<Contents>?,
    ) {
        /**
         * serviceType, propertyBadgeList and stateBadge stay as raw strings here and are resolved
         * only in toBundleRecommendContents.
         */
        data class Contents(
            val contentsNo: Int,
            val title: String,
            val thumbnail: String,
            val serviceType: String,
            val propertyBadgeList: List<String>?,
            val displayAuthorName: String,
            val ageRestriction: AgeRestriction,
            val stateBadge: String?,
            val extraBadgeList: List<ExtraBadge>?,
        )
    }

    data class QuickView(
        val serviceType: ServiceType,
        val contentsNo: Int,
        val landingVolumeInfo: QuickViewLandingVolumeInfo?,
        val volumeUnitName: String,
        val bundleInfo: BundleInfo?,
        val hasLastRead: Boolean,
    ) {
        /**
         * Read again on each access, and falls back to NONE whenever no landing volume info is
         * present.
         */
        val landingType: LastReadLandingType
            get() = landingVolumeInfo?.landingType ?: LastReadLandingType.NONE

        data class BundleInfo(
            val purchased: Boolean,
            val discountRate: Int,
        )

        data class QuickViewLandingVolumeInfo(
            val volumeNo: Int,
            val landingType: LastReadLandingType,
            val displayVolumeName: String,
            val subTitle: String?,
            val free: Boolean?,
            val firstVolume: Boolean,
        ) {
            /**
             * A non-null subTitle is appended after a space, so "Vol 3" with "Finale" shows "Vol 3
             * Finale", and with a null subTitle it shows "Vol 3".
             */
            val displayTitle: String
                get() = if (subTitle != null) {
                    "$displayVolumeName $subTitle"
                } else {
                    displayVolumeName
                }
        }

        companion object {
            /**
             * subTitle is fixed to null, firstVolume to false (the positional false fills that
             * last parameter) and bundleInfo to null. volumeSuffix goes positionally into
             * volumeUnitName, which is legal because it sits in that parameter's declared
             * position.
             */
            fun fromRecentRead(
                serviceType: ServiceType,
                volumeSuffix: String,
                recentRead: RecentRead.LandingVolumeInfo,
                hasLastRead: Boolean,
            ): QuickView {
                return QuickView(
                    serviceType = serviceType,
                    contentsNo = recentRead.contentsNo,
                    landingVolumeInfo = QuickViewLandingVolumeInfo(
                        volumeNo = recentRead.volumeNo,
                        landingType = recentRead.landingType,
                        displayVolumeName = recentRead.displayVolumeName,
                        subTitle = null,
                        free = recentRead.free,
                        false,
                    ),
                    volumeSuffix,
                    bundleInfo = null,
                    hasLastRead = hasLastRead,
                )
            }

            /**
             * A null landingType on the volume becomes NONE, and the volume's subtitle and free
             * flag carry over. volumeSuffix goes positionally into volumeUnitName and bundleInfo
             * into its own slot, with bundleInfo defaulting to null when callers omit it.
             */
            fun fromVolume(
                serviceType: ServiceType,
                contentsNo: Int,
                volumeSuffix: String,
                volume: Volume,
                firstVolume: Boolean,
                bundleInfo: BundleInfo? = null,
                hasLastRead: Boolean,
            ): QuickView {
                return QuickView(
                    serviceType = serviceType,
                    contentsNo = contentsNo,
                    landingVolumeInfo = QuickViewLandingVolumeInfo(
                        volumeNo = volume.volumeNo,
                        landingType = volume.landingType ?: LastReadLandingType.NONE,
                        displayVolumeName = volume.displayVolumeName,
                        subTitle = volume.subtitle,
                        free = volume.free,
                        firstVolume = firstVolume,
                    ),
                    volumeSuffix,
                    bundleInfo,
                    hasLastRead = hasLastRead,
                )
            }
        }
    }
}
