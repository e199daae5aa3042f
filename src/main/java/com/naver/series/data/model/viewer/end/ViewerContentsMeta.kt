/*
 * Holds the metadata for a viewer's end page, which kotlinx.serialization and a Moshi-generated
 * adapter can both read and write.
 */
package com.naver.series.data.model.viewer.end

import androidx.annotation.Keep

import com.naver.series.data.model.viewer.ViewerContentsResponse
import com.naver.series.data.model.viewer.ViewerVolumesResponse

import kotlinx.serialization.Serializable

/**
 * Only volumes, contents and concernSuggestion lack defaults; when the other fields are absent,
 * scrapLastUpdateTime becomes 0 and the rest become null.
 */
@Serializable
@com.squareup.moshi.JsonClass(generateAdapter = true)
@Keep
data class ViewerContentsMeta(
    val volumes: ViewerVolumesResponse,
    val contents: ViewerContentsResponse,
    val concernSuggestion: Boolean?,
    val scrapLastUpdateTime: Long? = 0,
    val recommendContentList: List<RecommendContentsResponse>? = null,
    val multiPurchaseDiscount: DiscountResponse? = null,
    val promotionBanner: ViewerEndPromotionBannerResponse? = null,
    val recommendBanner: ViewerEndRecommendBannerResponse? = null,
)
