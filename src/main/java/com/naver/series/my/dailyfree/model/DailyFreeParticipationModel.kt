/*
 * Holds one daily-free participation entry, decoded from JSON by a Moshi-generated adapter and
 * kept intact through code shrinking by @Keep.
 */
package com.naver.series.my.dailyfree.model

import androidx.annotation.Keep
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.StateBadge
import com.squareup.moshi.JsonClass

/**
 * Missing badges default to NONE and a missing propertyBadgeList reads as null; any other absent
 * field fails parsing.
 */
@JsonClass(generateAdapter = true)
@Keep
data class DailyFreeParticipationModel(
    val contentsNo: Int,
    val titleThumbnailUrl: String,
    val title: String,
    val stateBadge: StateBadge = StateBadge.NONE,
    val propertyBadge: PropertyBadge = PropertyBadge.NONE,
    val propertyBadgeList: List<PropertyBadge>?,
    val displayAuthorName: String,
    val dailyFreeParticipationDate: Long,
    val dailyFreeParticipationPeriod: Int,
    val ageRestrictionTypeV2: AgeRestrictionTypeEntity,
    val exclusive: Boolean
)
