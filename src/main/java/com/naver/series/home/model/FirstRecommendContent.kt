/*
 * Describes one recommended content item that Moshi decodes from JSON and exposes through the
 * AbstractContentsVO contract. The constructor takes the fields the JSON supplies, and the badge
 * name lists become domain badge models once, when the object is built. Inherited members the JSON
 * lacks return constants, and the restriction flags are read from ageRestrictionTypeV2 on each
 * access.
 */
package com.naver.series.home.model

import androidx.annotation.Keep
import com.naver.series.data.model.badge.ExtraBadgeEntity
import com.naver.series.data.model.contents.AbstractContentsVO
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionRuleTypeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.domain.model.badge.PromotionBadge
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FirstRecommendContent(
    override val contentsNo: Int,
    override val serviceType: String,
    override val thumbnail: String,
    override val title: String,
    val genreNo: Int,
    val qualityLevelType: String?,
    val ageRestrictionTypeV2: AgeRestrictionTypeEntity,
    override val stateBadge: String?,
    override val propertyBadgeList: List<String>?,
    override val saleVolumeCountDescription: String?,
    override val rightBottomBadgeList: List<String>?
) : AbstractContentsVO() {

    /**
     * Maps each name through PropertyBadge.findByName in list order. A null name list leaves this
     * null rather than empty.
     */
    val propertyBadgeModelList =  propertyBadgeList?.map { PropertyBadge.findByName(it) }
    val promotionBadgeModelList = promotionBadgeList?.map { name -> PromotionBadge.values().firstOrNull { it.name == name } ?: PromotionBadge.NONE }
    /**
     * Same mapping for right-bottom badges through RightBottomBadge.findByName, and null input
     * stays null.
     */
    val rightBottomBadgeModelList = rightBottomBadgeList?.map { RightBottomBadge.findByName(it) }

    // Fixed values; assignments are ignored.
    override var dailyFreeEndDate: Long
        get() = 0L
        set(value) {}

    override var timeDealEndDate: Long
        get() = 0L
        set(value) {}

    override var exclusive: Boolean
        get() = false
        set(value) {}

    override var termination: Boolean
        get() = false
        set(value) {}

    override val displayAuthorName: String
        get() = ""

    /**
     * Declared nullable, but it always gives an empty string, never null.
     */
    override val displayPublishCompanyName: String?
        get() = ""

    override val extraBadgeList: MutableList<ExtraBadgeEntity>?
        get() = null

    override val freeVolumeCount: Int
        get() = 0

    override val promotionBadgeList: MutableList<String>?
        get() = null

    override val webNovel: Boolean
        get() = false

    override val webtoon: Boolean
        get() = false

    override val genreName: String?
        get() = null

    override val synopsis: String?
        get() = null

    override val volumeUnitName: String?
        get() = null

    /**
     * Computed on every read from ageRestrictionTypeV2 rather than stored. isAppointedRestriction
     * below follows the same rule with APPOINTED_RESTRICTION.
     */
    override val isSelfRestriction: Boolean get() =
        this.ageRestrictionTypeV2.restrictionType == AgeRestrictionRuleTypeEntity.SELF_RESTRICTION

    override val isAppointedRestriction: Boolean get() =
        this.ageRestrictionTypeV2.restrictionType == AgeRestrictionRuleTypeEntity.APPOINTED_RESTRICTION
}
