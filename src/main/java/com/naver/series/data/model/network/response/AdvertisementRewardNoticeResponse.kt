/*
 * Serializable holder pairing a nullable title with a nullable list of strings; either may be
 * null.
 */
package com.naver.series.data.model.network.response

import kotlinx.serialization.Serializable

@Serializable
data class AdvertisementRewardNoticeResponse(
    val title: String?,
    val noticeList: List<String>?
)
