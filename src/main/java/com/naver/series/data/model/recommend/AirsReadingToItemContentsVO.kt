/*
 * Holds one recommended content item for kotlinx.serialization decoding: title, thumbnail, badges,
 * author, age restriction, recommendation info, volume counts and analytics log entries.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.data.model.home.RecommendInfoVO
import kotlinx.serialization.Serializable

/**
 * Only freeVolumeCount (0) and integrationLogList (empty) may be absent from input. Every other
 * property, including nullable volumeUnitName, must be present or decoding fails.
 */
@Serializable
data class AirsReadingToItemContentsVO(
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
    val freeVolumeCount: Int? = 0,
    val volumeUnitName: String?,
    val rightBottomBadgeList: List<String>,
    val integrationLogList: List<IntegrationLogVO> = listOf(),

    val unreadVolumeCount: Int,
)
