/*
 * Holds a list of HourlyFreeItem with an optional nickname and title, plus required hasMore and
 * totalSize values, mapped to JSON by Moshi.
 */
package com.naver.series.freebox.hourlyfree.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class HourlyFreeContentsList(
    val data: List<HourlyFreeItem>,
    val nickname: String?,
    val title: String?,
    val hasMore: Boolean,
    val totalSize: Int
)
