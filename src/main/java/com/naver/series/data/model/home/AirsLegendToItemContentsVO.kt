/*
 * Data model for one home-screen content item, readable by both kotlinx.serialization and a
 * Moshi-generated adapter; the age-restriction flag is derived from the nested restriction type
 * when an instance is built.
 */
package com.naver.series.data.model.home

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.badge.ExtraBadgeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionRuleTypeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Keys absent from JSON fall back to the defaults: an empty author name, zero free volumes and no
 * integration logs.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class AirsLegendToItemContentsVO(
    val contentsNo: Int,
    val serviceType: String,
    val title: String,
    val thumbnail: String,
    val propertyBadgeList: List<String>?,
    val stateBadge: String?,
    val displayAuthorName: String = "",
    val ageRestrictionTypeV2: AgeRestrictionTypeEntity,
    val recommendInfo: RecommendInfoVO?,
    val freeVolumeCount: Int? = 0,
    val volumeUnitName: String?,
    val rightBottomBadgeList: List<String>?,
    val promotionBadgeList: List<String>?,
    val extraBadgeList: List<ExtraBadgeEntity>?,
    val saleVolumeCountDescription: String?,
    val integrationLogList: List<IntegrationLogVO> = emptyList(),
) {
    /**
     * Set once per instance and outside the constructor, so equals, hashCode and toString ignore
     * it and copy recomputes it.
     */
    val isAppointedRestriction: Boolean = ageRestrictionTypeV2.restrictionType == AgeRestrictionRuleTypeEntity.APPOINTED_RESTRICTION
}
