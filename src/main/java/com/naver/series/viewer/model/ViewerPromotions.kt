/*
 * Wraps one nullable DailyFreePromotionModelVO, read from and written to JSON under the name
 * dailyFree.
 */
package com.naver.series.viewer.model

import androidx.annotation.Keep
import com.naver.series.data.model.end.DailyFreePromotionModelVO
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ViewerPromotions(val dailyFree: DailyFreePromotionModelVO?)
