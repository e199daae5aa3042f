/*
 * Holds one recommended content item as received from the network, with its title, thumbnail,
 * badges, rating, sale counts and logging data, decoded from JSON into this immutable data class.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.contents.ExtraBadgeResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Both annotations let either Moshi's generated adapter or kotlinx.serialization decode this
 * class; when the key is absent, displayAuthorName falls back to an empty string and
 * freeVolumeCount to 0.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class AirsItemToItemContentsResponse(
    val contentsNo: Int,
    val serviceType: String,
    val title: String,
    val thumbnail: String,
    val propertyBadgeList: List<String>?,
    val stateBadge: String?,
    val displayAuthorName: String = "",
    val ageRestrictionTypeV2: AgeRestrictionResponse,
    val starScoreAverage: Double?,
    val saleVolumeCount: Int?,
    val saleVolumeCountString: String?,
    val saleVolumeCountDescription: String?,
    val freeVolumeCount: Int? = 0,
    val extraBadgeList: List<ExtraBadgeResponse>?,
    val rightBottomBadgeList: List<String>?,
    val integrationLogList: List<IntegrationLogResponse>?
)
