/*
 * Holds one recommended content item with its badges and age restriction, with Moshi building its
 * JSON adapter from the annotation.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.naver.series.data.model.badge.ExtraBadgeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.domain.model.ServiceType
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.StateBadge
import com.squareup.moshi.JsonClass

/**
 * Keep stops code shrinking from removing or renaming the class. displayAuthorName and stateBadge
 * have defaults, but both badge lists are nullable with no default.
 */
@JsonClass(generateAdapter = true)
@Keep
data class BundleRecommendItemModel(
    val contentsNo: Int,
    val title: String,
    val thumbnail: String,
    val serviceType: ServiceType,
    val propertyBadgeList: List<PropertyBadge>?,
    val displayAuthorName: String = "",
    val ageRestrictionTypeV2: AgeRestrictionTypeEntity,
    val stateBadge: StateBadge? = StateBadge.NONE,
    val extraBadgeList: List<ExtraBadgeEntity>?,
)
