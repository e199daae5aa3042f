/*
 * Holds one service type string; a Moshi adapter is requested through JsonClass.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyFreeMoreInfoVO(
    val serviceType: String,
)
