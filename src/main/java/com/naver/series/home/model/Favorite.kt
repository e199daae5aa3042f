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
import com.naver.series.domain.model.contents.AbstractContents
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter fills defaulted fields when the JSON omits them. Non-null fields
 * without defaults, such as contentsNo, title and ageRestrictionTypeV2, must be present or parsing
 * throws.
 */
@Keep
@JsonClass(generateAdapter = true)
data class Favorite(
    override val contentsNo: Int
    , override val serviceType: ServiceType
    , override val title: String
    , override val thumbnail: String
    , override val displayAuthorName: String = ""
    , val ageRestrictionTypeV2: AgeRestrictionTypeEntity
    , override val freeVolumeCount: Int
    , override val webtoon: Boolean = false
    , override val webNovel: Boolean = false
    , val original: Boolean = false
    , override val propertyBadgeList: List<PropertyBadge>?
    , override val stateBadge: StateBadge?
    , var push: Boolean = false
    , override val saleVolumeCountDescription: String?
    , override val synopsis: String?
    , override val displayPublishCompanyName: String?
    , override val exclusive: Boolean = false
    , override val timeDealEndDate: Long = 0L
    , override val dailyFreeEndDate: Long = 0L
    , override val volumeUnitName: String?
    , override val genreName: String?
    , override val termination: Boolean = false
    , override val promotionBadgeList: List<PromotionBadge>?
    , override val extraBadgeList: List<ExtraBadge>?
    , override val rightBottomBadgeList: List<RightBottomBadge>?
) : AbstractContents() {

    /**
     * Both flags come from the one restrictionType value, so at most one of them is true.
     */
    override val isSelfRestriction: Boolean
        get() = ageRestrictionTypeV2.restrictionType == AgeRestrictionRuleTypeEntity.SELF_RESTRICTION

    override val isAppointedRestriction: Boolean
        get() = ageRestrictionTypeV2.restrictionType == AgeRestrictionRuleTypeEntity.APPOINTED_RESTRICTION
}
