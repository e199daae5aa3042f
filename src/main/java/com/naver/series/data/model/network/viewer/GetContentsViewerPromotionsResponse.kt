/*
 * Holds the optional daily-free promotion of a viewer promotions payload, readable by Moshi or
 * kotlinx.serialization.
 */
package com.naver.series.data.model.network.viewer

import com.naver.series.data.model.network.shared.promotion.DailyFreePromotionResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class GetContentsViewerPromotionsResponse(
    val dailyFree: DailyFreePromotionResponse?
)
