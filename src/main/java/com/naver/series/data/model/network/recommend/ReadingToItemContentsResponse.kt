/*
 * Holds one content entry decoded by kotlinx.serialization, with its title, thumbnail, badges, age
 * restriction, volume counts and log entries.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.contents.ExtraBadgeResponse
import kotlinx.serialization.Serializable

/**
 * Only freeVolumeCount, extraBadgeList and integrationLogList have defaults, so only they may be
 * absent from the input. An absent freeVolumeCount decodes as 0, while an explicit null stays
 * null.
 */
@Serializable
data class ReadingToItemContentsResponse(
    val contentsNo: Int,
    val serviceType: String,
    val title: String,
    val thumbnail: String,
    val propertyBadgeList: List<String>,
    val stateBadge: String,
    val displayAuthorName: String,
    val ageRestrictionTypeV2: AgeRestrictionResponse,
    val freeVolumeCount: Int? = 0,
    val volumeUnitName: String?,
    val rightBottomBadgeList: List<String>,
    val extraBadgeList: List<ExtraBadgeResponse>? = null,
    val integrationLogList: List<IntegrationLogResponse> = listOf(),
    val unreadVolumeCount: Int,
    val saleVolumeCountDescription: String?,
    val saleVolumeCount: Int?,
)
