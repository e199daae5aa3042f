/*
 * Describes a viewer content's metadata as Moshi-parsed JSON: volumes and contents are required,
 * and every other field is nullable, most with constructor defaults used when the key is absent.
 */
package com.naver.series.viewer.model

import androidx.annotation.Keep
import com.naver.series.end.model.Discount
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ViewerContentsMeta(
    val volumes: Volumes,
    val contents: Contents,
    val concernSuggestion: Boolean?,
    val scrapLastUpdateTime: Long? = 0,
    val recommendContentList: List<RecommendContents>? = null,
    val multiPurchaseDiscount: Discount? = null,
    val promotionBanner: ViewerEndPromotionBannerResponseData? = null,
    val recommendBanner: ViewerEndRecommendBannerResponseData? = null,
)
