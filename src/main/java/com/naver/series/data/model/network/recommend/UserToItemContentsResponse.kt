/*
 * Holds one recommended content item as decoded from a serialized network response, with its
 * title, badges, age restriction, volume counts and analytics log entries.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.contents.ExtraBadgeResponse
import kotlinx.serialization.Serializable

/**
 * Only extraBadgeList and integrationLogList have defaults, so only those two keys may be missing
 * from the input; every other key must be present, though the nullable ones may carry null.
 */
@Serializable
data class UserToItemContentsResponse(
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
    val extraBadgeList: List<ExtraBadgeResponse>? = null,
    val integrationLogList: List<IntegrationLogResponse> = emptyList(),
    val promotionalText: String,
    val genreName: String,
    val saleVolumeCountDescription: String?,
    val saleVolumeCount: Int?,
    val expectedPreferences: Int?
)
