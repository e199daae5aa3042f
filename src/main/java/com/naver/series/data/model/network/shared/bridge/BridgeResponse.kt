/*
 * Describes one content item as decoded from JSON with kotlinx.serialization: title, author, age
 * restriction, volume counts, badge lists, ranking and score figures, and analytics log entries.
 * Parameters with defaults fall back to those values when the key is absent, while synopsis,
 * volumeUnitName, serviceType, expectedPreferences, promotionalText and saleVolumeCount have no
 * default and must appear under default Json settings, even as null.
 */
package com.naver.series.data.model.network.shared.bridge

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.contents.ExtraBadgeResponse
import kotlinx.serialization.Serializable

/**
 * exclusive is the only var, so callers may change it after decoding; every other property stays
 * fixed once built.
 */
@Serializable
data class BridgeResponse(
    val contentsNo: Int,
    val title: String,
    val thumbnail: String,
    val synopsis: String?,
    val displayAuthorName: String = "",
    val ageRestrictionTypeV2: AgeRestrictionResponse,
    val totalVolumeCount: Int = 0,
    val freeVolumeCount: Int = 0,
    val webtoon: Boolean = false,
    val webNovel: Boolean = false,
    val propertyBadgeList: List<String> = emptyList(),
    val promotionBadgeList: List<String> = emptyList(),
    val seriesWebtoon: Boolean = false,
    val volumeUnitName: String?,
    val editedByAdmin: Boolean = false,
    val freeSerial: Boolean = false,
    val genreName: String? = null,
    val stateBadge: String? = null,
    var exclusive: Boolean = false,
    val extraBadgeList: List<ExtraBadgeResponse> = emptyList(),
    val rightBottomBadgeList: List<String> = emptyList(),
    val saleVolumeCountDescription: String? = null,
    val rank: Int? = null,
    val starScoreAverage: Float? = null,
    val downloadCount: Long? = null,
    val integrationLogList: List<IntegrationLogResponse>? = null,
    val serviceType: String?,
    val expectedPreferences: Int?,
    val promotionalText: String?,
    val saleVolumeCount: Long?
)
