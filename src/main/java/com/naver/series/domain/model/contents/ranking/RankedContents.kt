/*
 * Holds one ranked title: its total rank, rank change and optional RankBadge, the listing fields
 * it overrides from AbstractContents, and private flags, dates and names. Equality, hashing and
 * string form are written by hand over all 27 constructor properties, in declaration order. Adding
 * or removing a property means changing equals, hashCode and toString together, or equal objects
 * may hash differently or print incompletely.
 */
package com.naver.series.domain.model.contents.ranking

import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.PromotionBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.AbstractContents
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

/**
 * Properties marked override supply AbstractContents members. Nullable lists keep null distinct
 * from an empty list in equals and hashCode.
 */
class RankedContents(
    val totalRank: Int,
    val totalRankDiff: Int,
    val rankBadge: RankBadge?,
    override val contentsNo: Int,
    override val serviceType: ServiceType,
    override val title: String,
    private val synopsis: String?,
    override val thumbnail: String,
    override val displayAuthorName: String,
    private val displayPublishCompanyName: String?,
    override val freeVolumeCount: Int,
    private val webtoon: Boolean,
    private val webNovel: Boolean,
    private val exclusive: Boolean,
    override val ageRestriction: AgeRestriction,
    override val propertyBadgeList: List<PropertyBadge>?,
    override val stateBadge: StateBadge?,
    private val timeDealEndDate: Long,
    private val dailyFreeEndDate: Long,
    override val saleVolumeCountDescription: String?,
    override val volumeUnitName: String?,
    private val genreName: String?,
    private val termination: Boolean,
    override val promotionBadgeList: List<PromotionBadge>?,
    override val extraBadgeList: List<ExtraBadge>?,
    override val rightBottomBadgeList: List<RightBottomBadge>?,
    override val integrationLogList: List<IntegrationLog>?,
) : AbstractContents() {

    /**
     * Field-by-field equality that returns false at the first differing property; the identity
     * check returns true without reading any field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another RankedContents can match, so a different AbstractContents subclass with the
        // same contentsNo is unequal; null also fails here.
        if (other !is RankedContents) return false
        if (totalRank != other.totalRank) return false
        if (totalRankDiff != other.totalRankDiff) return false
        // RankBadge is an enum, so this compares identities, and a null badge equals only another
        // null badge.
        if (rankBadge != other.rankBadge) return false
        if (contentsNo != other.contentsNo) return false
        if (serviceType != other.serviceType) return false
        if (title != other.title) return false
        if (synopsis != other.synopsis) return false
        if (thumbnail != other.thumbnail) return false
        if (displayAuthorName != other.displayAuthorName) return false
        if (displayPublishCompanyName != other.displayPublishCompanyName) return false
        if (freeVolumeCount != other.freeVolumeCount) return false
        if (webtoon != other.webtoon) return false
        if (webNovel != other.webNovel) return false
        if (exclusive != other.exclusive) return false
        if (ageRestriction != other.ageRestriction) return false
        // List equality is element-wise in order and relies on each badge type's own equals; null
        // and an empty list are unequal.
        if (propertyBadgeList != other.propertyBadgeList) return false
        if (stateBadge != other.stateBadge) return false
        if (timeDealEndDate != other.timeDealEndDate) return false
        if (dailyFreeEndDate != other.dailyFreeEndDate) return false
        if (saleVolumeCountDescription != other.saleVolumeCountDescription) return false
        if (volumeUnitName != other.volumeUnitName) return false
        if (genreName != other.genreName) return false
        if (termination != other.termination) return false
        if (promotionBadgeList != other.promotionBadgeList) return false
        if (extraBadgeList != other.extraBadgeList) return false
        if (rightBottomBadgeList != other.rightBottomBadgeList) return false
        if (integrationLogList != other.integrationLogList) return false

        return true
    }

    /**
     * Combines the same properties as equals in the same order, so equal objects hash equally; Int
     * overflow wraps silently.
     */
    override fun hashCode(): Int {
        // Int.hashCode is the value itself: totalRank 3 then totalRankDiff -1 gives 31 * 3 + (-1)
        // = 92 after two steps.
        var result = totalRank.hashCode()
        result = 31 * result + totalRankDiff.hashCode()
        // A null property contributes 0, while an empty list contributes 1, so null and empty
        // lists also hash differently.
        result = 31 * result + (rankBadge?.hashCode() ?: 0)
        result = 31 * result + contentsNo.hashCode()
        result = 31 * result + serviceType.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (synopsis?.hashCode() ?: 0)
        result = 31 * result + thumbnail.hashCode()
        result = 31 * result + displayAuthorName.hashCode()
        result = 31 * result + (displayPublishCompanyName?.hashCode() ?: 0)
        result = 31 * result + freeVolumeCount.hashCode()
        // On the JVM a Boolean hashes to 1231 when true and 1237 when false.
        result = 31 * result + webtoon.hashCode()
        result = 31 * result + webNovel.hashCode()
        result = 31 * result + exclusive.hashCode()
        result = 31 * result + ageRestriction.hashCode()
        result = 31 * result + (propertyBadgeList?.hashCode() ?: 0)
        result = 31 * result + (stateBadge?.hashCode() ?: 0)
        // A Long hash XORs its upper 32 bits into the lower ones, so values beyond the Int range
        // still spread.
        result = 31 * result + timeDealEndDate.hashCode()
        result = 31 * result + dailyFreeEndDate.hashCode()
        result = 31 * result + (saleVolumeCountDescription?.hashCode() ?: 0)
        result = 31 * result + (volumeUnitName?.hashCode() ?: 0)
        result = 31 * result + (genreName?.hashCode() ?: 0)
        result = 31 * result + termination.hashCode()
        result = 31 * result + (promotionBadgeList?.hashCode() ?: 0)
        result = 31 * result + (extraBadgeList?.hashCode() ?: 0)
        result = 31 * result + (rightBottomBadgeList?.hashCode() ?: 0)
        result = 31 * result + (integrationLogList?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every constructor property, private ones included, in declaration order; null values
     * appear as null.
     */
    override fun toString(): String {
        return "RankedContents(totalRank=$totalRank, totalRankDiff=$totalRankDiff, rankBadge=$rankBadge, contentsNo=$contentsNo, serviceType=$serviceType, title=$title, synopsis=$synopsis, thumbnail=$thumbnail, displayAuthorName=$displayAuthorName, displayPublishCompanyName=$displayPublishCompanyName, freeVolumeCount=$freeVolumeCount, webtoon=$webtoon, webNovel=$webNovel, exclusive=$exclusive, ageRestriction=$ageRestriction, propertyBadgeList=$propertyBadgeList, stateBadge=$stateBadge, timeDealEndDate=$timeDealEndDate, dailyFreeEndDate=$dailyFreeEndDate, saleVolumeCountDescription=$saleVolumeCountDescription, volumeUnitName=$volumeUnitName, genreName=$genreName, termination=$termination, promotionBadgeList=$promotionBadgeList, extraBadgeList=$extraBadgeList, rightBottomBadgeList=$rightBottomBadgeList, integrationLogList=$integrationLogList)"
    }
}
