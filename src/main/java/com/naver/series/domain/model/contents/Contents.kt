package com.naver.series.domain.model.contents

import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.contentshome.Volume
import com.naver.series.domain.model.recentread.UnreadVolume

/**
 * Built only inside this module through the internal constructor. Parameters with defaults
 * (counts, flags, end dates, stateBadge) may be omitted, while every nullable field without a
 * default must still be passed explicitly. isAppointedRestriction from ContentsProperties is not
 * declared here, so it comes from AbstractContents.
 */
data class Contents internal constructor(
    override val contentsNo: Int,
    override val serviceType: ServiceType,
    override val title: String,
    override val synopsis: String?,
    override val thumbnail: String,
    override val squareThumbnailUrl: String?,
    override val displayAuthorName: String = "",
    override val displayPublishCompanyName: String?,
    override val freeVolumeCount: Int = 0,
    override val webtoon: Boolean = false,
    override val webNovel: Boolean = false,
    override val exclusive: Boolean = false,
    override val propertyBadgeList: List<Any>?,
    override val stateBadge: StateBadge? = StateBadge.NONE,
    override val timeDealEndDate: Long = 0L,
    override val dailyFreeEndDate: Long = 0L,
    override val saleVolumeCountDescription: String?,
    override val volumeUnitName: String?,
    override val genreName: String?,
    override val termination: Boolean = false,
    override val promotionBadgeList: List<Any>?,
    override val extraBadgeList: List<Any>?,
    override val rightBottomBadgeList: List<Any>?,
    override val ageRestriction: AgeRestriction,
    override val editedByAdmin: Boolean?,
    override val genreNo: Int?,
    override val contentsType: String?,
    override val lastReadLandingVolume: Volume?,
    override val totalVolumeCount: Int = 0,
    override val newLegend: Boolean?,
    override val unreadVolume: UnreadVolume?,
    override val integrationLogList: List<Any>?,
    override val starScoreAverage: Float?,
    override val saleVolumeCount: Long? = null,
    val promotionalText: String? = null,
    val serial: Boolean?,
) : AbstractContents(), ContentsProperties {

    companion object {

        /**
         * Placeholder with contentsNo 0, blank strings and no restriction level. Most list fields
         * are null, but integrationLogList is an empty list, so callers must handle both null and
         * empty. totalVolumeCount is left to its default of 0.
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
