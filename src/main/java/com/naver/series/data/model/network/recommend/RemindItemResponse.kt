/*
 * Holds one recommended "remind" item as decoded from a network response, with content number,
 * title, thumbnail, badges, age restriction, unread volume count and logging entries, and is
 * annotated so both kotlinx.serialization and Moshi can decode it.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * displayAuthorName has a default, so both serializers accept JSON without it, while contentsNo,
 * title, ageRestrictionTypeV2 and the other non-null fields without defaults must be present.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class RemindItemResponse(
    val contentsNo: Int,
    val serviceType: String,
    val title: String,
    val thumbnail: String,
    val propertyBadgeList: List<String>?,
    val stateBadge: String?,
    val displayAuthorName: String = "",
    val ageRestrictionTypeV2: AgeRestrictionResponse,
    val rightBottomBadgeList: List<String>?,
    val unreadVolumeCount: Int?,
    val integrationLogList: List<IntegrationLogResponse>?
)
