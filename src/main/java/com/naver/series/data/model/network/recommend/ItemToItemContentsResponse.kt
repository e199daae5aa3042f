/*
 * Holds one recommended item as decoded from a network response, with display text, badge lists,
 * age restriction, rating, sale counts and analytics log entries; it carries data only, with no
 * behavior.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.contents.ExtraBadgeResponse
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so with default Json settings decoding fails whenever any key
 * is missing from the payload, even one for a nullable property.
 */
@Serializable
data class ItemToItemContentsResponse(
    val contentsNo: Int,
    val serviceType: String,
    val title: String,
    val thumbnail: String,
    val propertyBadgeList: List<String>,
    val stateBadge: String,
    val displayAuthorName: String,
    val ageRestrictionTypeV2: AgeRestrictionResponse,
    val freeVolumeCount: Int?,
    val volumeUnitName: String?,
    val rightBottomBadgeList: List<String>,
    val integrationLogList: List<IntegrationLogResponse>,
    val starScoreAverage: Double,
    val saleVolumeCount: Int,
    val saleVolumeCountString: String?,
    val extraBadgeList: List<ExtraBadgeResponse>,
    val saleVolumeCountDescription: String?,
)
