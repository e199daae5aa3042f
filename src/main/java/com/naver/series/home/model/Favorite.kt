/*
 * Represents one favorited content entry parsed from JSON by a Moshi-generated adapter, with two
 * computed flags that classify its age restriction rule. When the JSON omits a field, the boolean
 * flags default to false, the two end dates to 0 and the author name to an empty string, while the
 * nullable fields stay null. push is the only mutable field, so it can change after parsing while
 * all others stay fixed.
 */
package com.naver.series.home.model

import androidx.annotation.Keep

import com.naver.series.data.model.contents.agerestriction.AgeRestrictionRuleTypeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.PromotionBadge
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.badge.StateBadge
import com.squareup.moshi.JsonClass

/**
 * Keeps the class from being removed or renamed by code shrinking, so the generated JSON adapter
 * can still find and build it.
 */
@Keep
@JsonClass(generateAdapter = true)
data class Favorite(
    val contentsNo: Int
    , val serviceType: ServiceType
    , val title: String
    , val thumbnail: String
    , val displayAuthorName: String = ""
    , val ageRestrictionTypeV2: AgeRestrictionTypeEntity
    , val freeVolumeCount: Int
    , val webtoon: Boolean = false
    , val webNovel: Boolean = false
    , val original: Boolean = false
    , val propertyBadgeList: List<PropertyBadge>?
    , val stateBadge: StateBadge?
    , var push: Boolean = false
    , val saleVolumeCountDescription: String?
    , val synopsis: String?
    , val displayPublishCompanyName: String?
    , val exclusive: Boolean = false
    , val timeDealEndDate: Long = 0L
    , val dailyFreeEndDate: Long = 0L
    , val volumeUnitName: String?
    , val genreName: String?
    , val termination: Boolean = false
    , val promotionBadgeList: List<PromotionBadge>?
    , val extraBadgeList: List<ExtraBadge>?
    , val rightBottomBadgeList: List<RightBottomBadge>?
) {

    /**
     * Computed on each read from the restriction rule type; it and isAppointedRestriction can
     * never both be true.
     */
    val isSelfRestriction: Boolean
        get() = ageRestrictionTypeV2.restrictionType == AgeRestrictionRuleTypeEntity.SELF_RESTRICTION

    /**
     * True only when the rule type is APPOINTED_RESTRICTION.
     */
    val isAppointedRestriction: Boolean
        get() = ageRestrictionTypeV2.restrictionType == AgeRestrictionRuleTypeEntity.APPOINTED_RESTRICTION
}
