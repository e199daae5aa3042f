/*
 * Holds one favorited contents item as decoded from JSON, with annotations that let both Moshi's
 * generated adapter and kotlinx.serialization build it. Two helper methods read the nested age
 * restriction rule so callers need not compare enum values themselves.
 */
package com.naver.series.data.model.locker

import com.naver.series.data.model.badge.ExtraBadgeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionRuleTypeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.domain.model.badge.StateBadge
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Fields with defaults, such as the flags and the zeroed end dates, may be left out of the
 * payload. The badge lists may be null and may also hold null entries. push is the only var, so it
 * alone can change after decoding.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class FavoriteContentsVO(
    val contentsNo: Int,
    val serviceType: String,
    val title: String,
    val thumbnail: String,
    val displayAuthorName: String = "",
    val ageRestrictionTypeV2: AgeRestrictionTypeEntity,
    val freeVolumeCount: Int,
    val webtoon: Boolean = false,
    val webNovel: Boolean = false,
    val original: Boolean = false,
    val propertyBadgeList: List<String?>?,
    val stateBadge: StateBadge?,
    var push: Boolean = false,
    val saleVolumeCountDescription: String?,
    val synopsis: String?,
    val displayPublishCompanyName: String?,
    val exclusive: Boolean = false,
    val timeDealEndDate: Long = 0L,
    val dailyFreeEndDate: Long = 0L,
    val volumeUnitName: String?,
    val genreName: String?,
    val termination: Boolean = false,
    val promotionBadgeList: List<String?>?,
    val extraBadgeList: List<ExtraBadgeEntity?>?,
    val rightBottomBadgeList: List<String?>?,
) {
    /**
     * True only for the appointed rule. It and isSelfRestriction can never both be true, but both
     * are false for any other rule.
     */
    fun isAppointedRestriction(): Boolean =
        ageRestrictionTypeV2.restrictionType == AgeRestrictionRuleTypeEntity.APPOINTED_RESTRICTION

    /**
     * Compares the same restrictionType field as isAppointedRestriction, against the self rule.
     */
    fun isSelfRestriction(): Boolean =
        ageRestrictionTypeV2.restrictionType == AgeRestrictionRuleTypeEntity.SELF_RESTRICTION
}
