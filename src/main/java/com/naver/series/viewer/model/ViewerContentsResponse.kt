/*
 * Holds the viewer contents response. The constructor must be given contents, volumes and
 * concernSuggestion. The discount and banners default to null, and the recommendation list
 * defaults to empty.
 */
package com.naver.series.viewer.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ViewerContentsResponse(
    val contents: Contents,
    val volumes: Volumes,
    val multiPurchaseDiscount: SelectDownloadDiscount? = null,
    val recommendContentList: List<RecommendContents>? = emptyList(),
    val concernSuggestion: Boolean?,
    val promotionBanner: ViewerEndPromotionBannerResponseData? = null,
    val recommendBanner: ViewerEndRecommendBannerResponseData? = null
)
