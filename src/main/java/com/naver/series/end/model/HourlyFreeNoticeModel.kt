/*
 * Holds a titled list of notice strings; both fields are required and non-null.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class HourlyFreeNoticeModel(
    val noticeList: List<String>,
    val title: String
)
