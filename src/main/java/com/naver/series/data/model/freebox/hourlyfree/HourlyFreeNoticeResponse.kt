/*
 * Serializable record holding a title and a list of noticeList strings.
 */
package com.naver.series.data.model.freebox.hourlyfree

import kotlinx.serialization.Serializable

@Serializable
data class HourlyFreeNoticeResponse(
    val noticeList: List<String>,
    val title: String,
)
