/*
 * Moshi-parsed model holding a required list of hourly free items plus an optional nickname and an
 * optional title.
 */
package com.naver.series.freebox.hourlyfree.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class HourlyFreeRecommendList(
    val data: List<HourlyFreeItem>,
    val nickname: String?,
    val title: String?,
)
