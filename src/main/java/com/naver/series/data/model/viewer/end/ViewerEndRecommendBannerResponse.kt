/*
 * Describes one recommendation banner read from JSON through kotlinx.serialization or Moshi;
 * trackingInfo is the only nullable property, and every other property is required.
 */
package com.naver.series.data.model.viewer.end

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import com.squareup.moshi.JsonClass

@Serializable
@JsonClass(generateAdapter = true)
@Keep
data class ViewerEndRecommendBannerResponse(
    val exposeEndDate: Long,
    val issueCount: Int,
    val mappingTitle: String,
    val recommendBanner: RecommendBannerInfoResponse,
    val thumbnail: String,
    val title: String,
    val trackingInfo: Map<String, String>?,
    val useType: String
)
