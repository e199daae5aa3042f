/*
 * Holds one content item's catalogue, badge, sale and reading-progress data as an immutable value,
 * including the age restriction and the last-read or unread volume. Fields marked override fill in
 * members declared by AbstractContents and ContentsProperties, so code that handles those
 * supertypes reads these values. The constructor is internal, so code outside this module cannot
 * call it directly and can only use instances it receives or the empty() factory.
 */
package com.naver.series.domain.model.contents

import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.PromotionBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.contentshome.Volume
import com.naver.series.domain.model.recentread.UnreadVolume

/**
 * As a data class, equals, hashCode and copy compare every constructor property, so two items with
 * the same contentsNo but different badge lists are unequal. Nullable fields such as synopsis and
 * the badge lists have no default and must be passed explicitly. stateBadge is nullable but
 * defaults to StateBadge.NONE, so it is null only when a caller passes null.
 */
data class Contents internal constructor(
    override val contentsNo: Int,
    override val serviceType: ServiceType,
    override val title: String,
    val synopsis: String?,
    override val thumbnail: String,
    val squareThumbnailUrl: String?,
    override val displayAuthorName: String = "",
    val displayPublishCompanyName: String?,
    override val freeVolumeCount: Int = 0,
    val webtoon: Boolean = false,
    val webNovel: Boolean = false,
    val exclusive: Boolean = false,
    override val propertyBadgeList: List<PropertyBadge>?,
    override val stateBadge: StateBadge? = StateBadge.NONE,
    val timeDealEndDate: Long = 0L,
    val dailyFreeEndDate: Long = 0L,
    override val saleVolumeCountDescription: String?,
    override val volumeUnitName: String?,
    val genreName: String?,
    val termination: Boolean = false,
    override val promotionBadgeList: List<PromotionBadge>?,
    override val extraBadgeList: List<ExtraBadge>?,
    override val rightBottomBadgeList: List<RightBottomBadge>?,
    override val ageRestriction: AgeRestriction,
    val editedByAdmin: Boolean?,
    val genreNo: Int?,
    val contentsType: String?,
    val lastReadLandingVolume: Volume?,
    val totalVolumeCount: Int = 0,
    val newLegend: Boolean?,
    val unreadVolume: UnreadVolume?,
    override val integrationLogList: List<IntegrationLog>?,
    val starScoreAverage: Float?,
    val saleVolumeCount: Long? = null,
    val promotionalText: String? = null,
    val serial: Boolean?,
) : AbstractContents(), ContentsProperties {

    companion object {

        /**
         * Every parameter except totalVolumeCount is passed, and that one falls back to its
         * default of 0. integrationLogList gets an empty list while the four badge lists get null,
         * so callers still need null checks for badges but not for logs. Any two results of this
         * function are equal under data class equality.
         */
        fun empty() = Contents(
            contentsNo = 0,
            serviceType = ServiceType.ALL,
            title = "",
            synopsis = "",
            thumbnail = "",
            squareThumbnailUrl = "",
            displayAuthorName = "",
            displayPublishCompanyName = "",
            freeVolumeCount = 0,
            webtoon = false,
            webNovel = false,
            exclusive = false,
            propertyBadgeList = null,
            stateBadge = StateBadge.NONE,
            timeDealEndDate = 0,
            dailyFreeEndDate = 0,
            saleVolumeCountDescription = "",
            volumeUnitName = "",
            genreName = null,
            termination = false,
            promotionBadgeList = null,
            extraBadgeList = null,
            rightBottomBadgeList = null,
            ageRestriction = AgeRestriction.NoneRestriction(0),
            editedByAdmin = null,
            genreNo = null,
            contentsType = null,
            lastReadLandingVolume = null,
            newLegend = null,
            unreadVolume = null,
            integrationLogList = emptyList(),
            starScoreAverage = null,
            saleVolumeCount = null,
            promotionalText = null,
            serial = null,
        )
    }
}
