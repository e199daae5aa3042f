/*
 * Decoded reward notice with an optional title and an optional list of notice strings.
 */
package com.naver.series.data.model.network.advertisement

import kotlinx.serialization.Serializable

@Serializable
data class GetAdvertisementRewardNoticeResponse(
    val title: String?,
    val noticeList: List<String>?
)
