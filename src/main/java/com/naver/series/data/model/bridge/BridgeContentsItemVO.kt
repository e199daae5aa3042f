/*
 * Describes one content item in a bridge listing as a value decoded with kotlinx.serialization;
 * badge lists, counts and flags fall back to empty or zero defaults when absent, and exclusive is
 * the only field that can change after decoding.
 */
package com.naver.series.data.model.bridge

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.badge.ExtraBadgeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, contentsNo, title, thumbnail, synopsis, ageRestrictionTypeV2 and
 * volumeUnitName have no defaults, so a missing key fails decoding, even though synopsis and
 * volumeUnitName accept null.
 */
@Serializable
data class BridgeContentsItemVO(
    val contentsNo: Int,
    val title: String,
    val thumbnail: String,
    val synopsis: String?,
    val displayAuthorName: String = "",
    val ageRestrictionTypeV2: AgeRestrictionTypeEntity,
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
    val extraBadgeList: List<ExtraBadgeEntity> = emptyList(),
    val rightBottomBadgeList: List<String> = emptyList(),
    val saleVolumeCountDescription: String? = null,
    val rank: Int? = null,
    val starScoreAverage: Float? = null,
    val downloadCount: Long? = null,
    val integrationLogList: List<IntegrationLogVO>? = null
)
