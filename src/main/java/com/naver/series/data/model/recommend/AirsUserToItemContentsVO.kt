/*
 * Holds one content entry's display data (title, thumbnail, badges, author, age restriction,
 * recommendation info and log entries), readable by both kotlinx.serialization and a
 * Moshi-generated adapter. The appointed-restriction flag is derived from ageRestrictionTypeV2
 * once, when the object is built.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionRuleTypeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.data.model.home.RecommendInfoVO
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Fields declared nullable may be absent or null in the payload. displayAuthorName falls back to
 * an empty string when its field is missing, while ageRestrictionTypeV2 must always be present.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class AirsUserToItemContentsVO(
    val contentsNo: Int,
    val serviceType: String,
    val title: String,
    val thumbnail: String,
    val propertyBadgeList: List<String>?,
    val stateBadge: String?,
    val displayAuthorName: String = "",
    val ageRestrictionTypeV2: AgeRestrictionTypeEntity,
    val expectedPreferences: Int?,
    val recommendInfo: RecommendInfoVO?,
    val rightBottomBadgeList: List<String>?,
    val integrationLogList: List<IntegrationLogVO>?
) {
    /** 연령 제한 규칙이 지정 제한(APPOINTED_RESTRICTION)인지 여부 */
    val isAppointedRestriction: Boolean =
        ageRestrictionTypeV2.restrictionType == AgeRestrictionRuleTypeEntity.APPOINTED_RESTRICTION
}
