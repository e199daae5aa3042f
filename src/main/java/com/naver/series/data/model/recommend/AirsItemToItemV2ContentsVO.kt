/*
 * Holds one recommended content item as a serializable value, bundling its identity, title,
 * thumbnail, badge lists, age restriction, rating, sale and free volume counts, recommendation
 * info and logging entries.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.badge.ExtraBadgeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.data.model.home.RecommendInfoVO
import kotlinx.serialization.Serializable

/**
 * No property declares a default, so kotlinx.serialization treats each key as required when
 * decoding, unless the Json configuration in use relaxes this for the nullable fields.
 */
@Serializable
data class AirsItemToItemV2ContentsVO(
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
    val integrationLogList: List<IntegrationLogVO>,
    val starScoreAverage: Double,
    val saleVolumeCount: Int,
    val saleVolumeCountString: String?,
    val extraBadgeList: List<ExtraBadgeEntity>
)
