/*
 * Holds one recommend banner payload read from JSON by its adapter; every property is required
 * except trackingInfo, which may be null.
 */
package com.naver.series.viewer.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.naver.series.end.constants.UseType

@Keep
@JsonClass(generateAdapter = true)
data class ViewerEndRecommendBannerResponseData(
    val exposeEndDate: Long,
    val issueCount: Int,
    val mappingTitle: String,
    val recommendBanner: RecommendBannerInfo,
    val thumbnail: String,
    val title: String,
    val trackingInfo: Map<String, String>?,
    val useType: UseType
)
