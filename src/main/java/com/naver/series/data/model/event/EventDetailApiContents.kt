/*
 * Holds one content entry of an event detail response, decoded by kotlinx.serialization: identity,
 * text, badge lists, age restriction, promotion imagery, ticket and analytics logs. The var fields
 * (exclusive, both end dates, termination, ticket) can be reassigned after decoding.
 */
package com.naver.series.data.model.event

import androidx.annotation.Keep
import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.badge.ExtraBadgeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class EventDetailApiContents(
    val contentsNo: Int,
    val serviceType: String,
    val title: String,
    val synopsis: String?,
    val thumbnail: String,
    val displayAuthorName: String = "",
    val displayPublishCompanyName: String?,
    val freeVolumeCount: Int,
    val webtoon: Boolean,
    val webNovel: Boolean,
    var exclusive: Boolean = false,
    val ageRestrictionTypeV2: AgeRestrictionTypeEntity,
    val propertyBadgeList: List<String> = emptyList(),
    val stateBadge: String?,
    var timeDealEndDate: Long = 0L,
    var dailyFreeEndDate: Long = 0L,
    val saleVolumeCountDescription: String?,
    val volumeUnitName: String?,
    val genreName: String?,
    var termination: Boolean = false,
    val promotionBadgeList: List<String> = emptyList(),
    val extraBadgeList: List<ExtraBadgeEntity> = emptyList(),
    val rightBottomBadgeList: List<String> = emptyList(),
    val editedByAdmin: Boolean?,
    val backgroundImageUrl: String?,
    val mainColor: String?,
    val mainDescription: String?,
    val mainImageUrl: String?,
    var ticket: EventDetailApiTicket?,
    val integrationLogList: List<IntegrationLogVO>?,
)
