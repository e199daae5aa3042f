/*
 * Describes one title in the daily free participation list as received over the network and parsed
 * by a generated Moshi adapter. Both single badge fields fall back to NONE when absent,
 * propertyBadgeList may be null, and every other field has no default.
 */
package com.naver.series.data.model.network.my

import androidx.annotation.Keep
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.StateBadge
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DailyFreeParticipationItemResponse(
    val contentsNo: Int,
    val titleThumbnailUrl: String,
    val title: String,
    val stateBadge: StateBadge = StateBadge.NONE,
    val propertyBadge: PropertyBadge = PropertyBadge.NONE,
    val propertyBadgeList: List<PropertyBadge>?,
    val displayAuthorName: String,
    val dailyFreeParticipationDate: Long,
    val dailyFreeParticipationPeriod: Int,
    val ageRestrictionTypeV2: AgeRestrictionResponse,
    val exclusive: Boolean,
)
