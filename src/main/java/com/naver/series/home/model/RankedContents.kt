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
import com.naver.series.domain.model.contents.AbstractContents
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RankedContents(
    val totalRank: Int,
    val totalRankDiff: Int,
    val rankBadge: RankBadge?,
    override val contentsNo: Int,
    override val serviceType: ServiceType,
    override val title: String,
    override val synopsis: String?,
    override val thumbnail: String,
    override val displayAuthorName: String = "",
    override val displayPublishCompanyName: String?,
    override val freeVolumeCount: Int,
    override val webtoon: Boolean,
    override val webNovel: Boolean,
    override var exclusive: Boolean = false,
    val ageRestrictionTypeV2: AgeRestrictionTypeEntity,
    override val propertyBadgeList: List<PropertyBadge>?,
    override val stateBadge: StateBadge? = StateBadge.NONE,
    override var timeDealEndDate: Long = 0,
    override var dailyFreeEndDate: Long = 0,
    override val saleVolumeCountDescription: String?,
    override val volumeUnitName: String?,
    override val genreName: String?,
    override var termination: Boolean = false,
    override val promotionBadgeList: List<PromotionBadge>?,
    override val extraBadgeList: List<ExtraBadge>?,
    override val rightBottomBadgeList: List<RightBottomBadge>?
) : AbstractContents() {

    /**
     * Both restriction checks read only ageRestrictionTypeV2.restrictionType. Any other rule type
     * makes both return false.
     */
    override fun isAppointedRestriction(): Boolean {
        return ageRestrictionTypeV2.restrictionType == AgeRestrictionRuleTypeEntity.APPOINTED_RESTRICTION
    }

    override fun isSelfRestriction(): Boolean {
        return ageRestrictionTypeV2.restrictionType == AgeRestrictionRuleTypeEntity.SELF_RESTRICTION
    }
}
