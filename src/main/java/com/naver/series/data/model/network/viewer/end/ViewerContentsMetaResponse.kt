/*
 * Models the server's viewer content metadata: required volumes and contents, plus optional flags,
 * recommendations, a bulk-purchase discount and banners, readable by both Moshi and
 * kotlinx.serialization.
 */
package com.naver.series.data.model.network.viewer.end

import androidx.annotation.Keep
import com.naver.series.data.model.network.viewer.ViewerContentsResponse
import com.naver.series.data.model.network.viewer.ViewerVolumesResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Absent optional keys take their declared defaults, so a missing scrapLastUpdateTime becomes 0
 * rather than null; Keep stops code shrinking from removing or renaming the properties the JSON
 * adapters rely on.
 */
@JsonClass(generateAdapter = true)
@Serializable
@Keep
data class ViewerContentsMetaResponse(
    val volumes: ViewerVolumesResponse,
    val contents: ViewerContentsResponse,
    val concernSuggestion: Boolean?,
    val scrapLastUpdateTime: Long? = 0,
    val recommendContentList: List<RecommendContentsResponse>? = null,          //추천 콘텐츠
    val multiPurchaseDiscount: DiscountResponse? = null,                        //일괄구매 할인
    val promotionBanner: ViewerEndPromotionBannerResponse? = null,              //프로모션 배너
    val recommendBanner: ViewerEndRecommendBannerResponse? = null,              //추천 배너
)
