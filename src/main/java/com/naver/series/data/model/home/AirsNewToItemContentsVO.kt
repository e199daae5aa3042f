/*
 * Holds the display data for one content item and can be decoded by either kotlinx.serialization
 * or a Moshi-generated adapter; it also derives an age-restriction flag from its nested
 * restriction entity.
 */
package com.naver.series.data.model.home

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionRuleTypeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * If a key is missing, the defaults apply: displayAuthorName becomes "", freeVolumeCount 0 and
 * starScoreAverage 0.0. An explicit JSON null still gives null for the nullable ones.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class AirsNewToItemContentsVO(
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
    val starScoreAverage: Double? = 0.0,
    val integrationLogList: List<IntegrationLogVO>?
) {
    /**
     * This is computed from ageRestrictionTypeV2 on every read and has no backing field. It is
     * true only when restrictionType equals APPOINTED_RESTRICTION.
     */
    val isAppointedRestriction: Boolean
        get() = ageRestrictionTypeV2.restrictionType == AgeRestrictionRuleTypeEntity.APPOINTED_RESTRICTION
}
