/*
 * Holds one recommended content item as an immutable serializable value, with display data such as
 * title, thumbnail, author and badges next to age-restriction, recommendation and logging data.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.data.model.home.RecommendInfoVO
import kotlinx.serialization.Serializable

/**
 * Only integrationLogList has a default, so under kotlinx.serialization's default settings a
 * missing key decodes as an empty list, while every other key, the nullable ones included, must be
 * present in the input.
 */
@Serializable
data class AirsUserToItemV2ContentsVO(
    val contentsNo: Int,
    val serviceType: String,
    val title: String,
    val thumbnail: String,
    val propertyBadgeList: List<String>,
    val stateBadge: String,
    val displayAuthorName: String,
    val ageRestriction: Int,
    val ageRestrictionTypeV2: AgeRestrictionTypeEntity,
    val recommendInfo: RecommendInfoVO,
    val freeVolumeCount: Int?,
    val volumeUnitName: String?,
    val rightBottomBadgeList: List<String>,
    val integrationLogList: List<IntegrationLogVO> = emptyList(),
    val promotionalText: String,
)
