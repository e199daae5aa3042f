/*
 * Holds one ranked content entry as parsed from JSON: its rank and rank change, identity, display
 * text, sale counts, age restriction and several badge lists. Two methods read the age restriction
 * rule type, and two properties report whether the optional badge lists have any entry.
 */
package com.naver.series.home.model

import androidx.annotation.Keep
import com.naver.series.data.model.contents.AgeRestrictionRuleTypeEntity
import com.naver.series.data.model.contents.AgeRestrictionTypeEntity
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.PromotionBadge
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.badge.StateBadge
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this class, and when a JSON key is missing it uses the
 * constructor default, so an absent stateBadge gives NONE and an absent timeDealEndDate gives 0.
 */
@Keep
@JsonClass(generateAdapter = true)
data class RankedContents(
    val totalRank: Int,
    val totalRankDiff: Int,
    val rankBadge: RankBadge?,
    val contentsNo: Int,
    val serviceType: ServiceType,
    val title: String,
    val synopsis: String?,
    val thumbnail: String,
    val displayAuthorName: String = "",
    val displayPublishCompanyName: String?,
    val freeVolumeCount: Int,
    val webtoon: Boolean,
    val webNovel: Boolean,
    var exclusive: Boolean = false,
    val ageRestrictionTypeV2: AgeRestrictionTypeEntity,
    val propertyBadgeList: List<PropertyBadge>?,
    val stateBadge: StateBadge? = StateBadge.NONE,
    var timeDealEndDate: Long = 0,
    var dailyFreeEndDate: Long = 0,
    val saleVolumeCountDescription: String?,
    val volumeUnitName: String?,
    val genreName: String?,
    var termination: Boolean = false,
    val promotionBadgeList: List<PromotionBadge>?,
    val extraBadgeList: List<ExtraBadge>?,
    val rightBottomBadgeList: List<RightBottomBadge>?
) {

    /**
     * Each of these two checks compares the single rule type by equality, so a content matches at
     * most one of them.
     */
    fun isAppointedRestriction(): Boolean {
        return ageRestrictionTypeV2.restrictionType == AgeRestrictionRuleTypeEntity.APPOINTED_RESTRICTION
    }

    fun isSelfRestriction(): Boolean {
        return ageRestrictionTypeV2.restrictionType == AgeRestrictionRuleTypeEntity.SELF_RESTRICTION
    }

    /**
     * As in data/model/contents/AbstractContentsVO: a null list and an empty list both count as no
     * badge.
     */
    val hasExtraBadge: Boolean
        get() = extraBadgeList.orEmpty().isNotEmpty()

    /**
     * A null or empty rightBottomBadgeList gives false, while
     * listOf(RightBottomBadge.SERIES_EDITION) gives true.
     */
    val hasRightBottomBadge: Boolean
        get() = rightBottomBadgeList.orEmpty().isNotEmpty()
}
