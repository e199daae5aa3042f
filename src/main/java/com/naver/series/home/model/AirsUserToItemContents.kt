/*
 * Holds one recommended content item that Moshi decodes from JSON through a generated adapter,
 * carrying its id, service type, display text, badges, age restriction, preference score and
 * recommendation details.
 */
package com.naver.series.home.model

import androidx.annotation.Keep
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.data.model.home.RecommendInfoVO
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.badge.StateBadge
import com.squareup.moshi.JsonClass

/**
 * When the JSON omits them, stateBadge falls back to StateBadge.NONE and displayAuthorName to
 * empty, while a missing non-null field without a default, such as title, makes decoding fail.
 */
@JsonClass(generateAdapter = true)
@Keep
data class AirsUserToItemContents(
    val contentsNo: Int,
    val serviceType: ServiceType,
    val title: String,
    val thumbnail: String,
    val propertyBadgeList: List<PropertyBadge>?,
    val stateBadge: StateBadge? = StateBadge.NONE,
    val displayAuthorName: String = "",
    val ageRestrictionTypeV2: AgeRestrictionTypeEntity,
    val expectedPreferences: Int?,
    val recommendInfo: RecommendInfoVO?,
    val rightBottomBadgeList: List<RightBottomBadge>?
)
