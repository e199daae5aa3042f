/*
 * Describes one content item in a home-screen network response, readable by both Moshi's generated
 * adapter and kotlinx.serialization. It carries the title, thumbnail, author, genre, badge lists,
 * age restriction, counts, rating and analytics log entries for display.
 */
package com.naver.series.data.model.network.home

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.contents.ExtraBadgeResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * When JSON omits displayAuthorName, freeVolumeCount or starScoreAverage, their defaults ("", 0,
 * 0.0) apply; other nullable fields have no default.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class AirsNewToItemContentsResponse(
    val contentsNo: Int,
    val serviceType: String,
    val title: String,
    val thumbnail: String,
    val propertyBadgeList: List<String?>?,
    val stateBadge: String?,
    val displayAuthorName: String = "",
    val ageRestrictionTypeV2: AgeRestrictionResponse,
    val freeVolumeCount: Int? = 0,
    val volumeUnitName: String?,
    val rightBottomBadgeList: List<String?>?,
    val promotionBadgeList: List<String?>?,
    val extraBadgeList: List<ExtraBadgeResponse>?,
    val starScoreAverage: Double? = 0.0,
    val integrationLogList: List<IntegrationLogResponse>?,
    val saleVolumeCountDescription: String?,
    val highlightText: String?,
    val genreName: String,
) {
    /**
     * Computed once at construction from ageRestrictionTypeV2, not re-read later.
     */
    val isAppointedRestriction: Boolean = ageRestrictionTypeV2.isAppointedRestriction()
}
