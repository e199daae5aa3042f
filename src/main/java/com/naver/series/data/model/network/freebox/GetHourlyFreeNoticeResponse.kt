package com.naver.series.data.model.network.freebox

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization decodes this; both fields lack defaults, so each key must be present.
 */
@Serializable
data class GetHourlyFreeNoticeResponse (
    val noticeList: List<String>,
    val title: String,
)
