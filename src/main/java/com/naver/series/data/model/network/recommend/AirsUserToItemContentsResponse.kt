/*
 * Models one recommended content item as it arrives in a network response, and can be decoded by
 * either Moshi, through its generated adapter, or kotlinx.serialization.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.contents.ExtraBadgeResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Nullable fields may be null or absent in the payload. When displayAuthorName is missing it falls
 * back to an empty string, while the other non-null fields must be present for decoding to
 * succeed.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class AirsUserToItemContentsResponse(
    val contentsNo: Int,
    val serviceType: String,
    val title: String,
    val thumbnail: String,
    val propertyBadgeList: List<String>?,
    val stateBadge: String?,
    val displayAuthorName: String = "",
    val ageRestrictionTypeV2: AgeRestrictionResponse,
    val expectedPreferences: Int?,
    val rightBottomBadgeList: List<String>?,
    val integrationLogList: List<IntegrationLogResponse>?,
    val saleVolumeCountDescription: String?,
    val extraBadgeList: List<ExtraBadgeResponse>?,
    val saleVolumeCount: Long?,
    val promotionalText: String?,
    val starScoreAverage: Float?
) {
    /**
     * Computed once when the object is built, from the age restriction response, so later reads
     * reuse the stored result.
     */
    val isAppointedRestriction =
        ageRestrictionTypeV2.isAppointedRestriction()
}
