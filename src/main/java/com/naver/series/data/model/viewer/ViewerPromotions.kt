/*
 * Carries the viewer's promotion data: only a daily-free promotion, which may be null.
 */
package com.naver.series.data.model.viewer

import androidx.annotation.Keep
import com.naver.series.data.model.end.DailyFreePromotionResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
@Keep
data class ViewerPromotions(
    val dailyFree: DailyFreePromotionResponse?
)
