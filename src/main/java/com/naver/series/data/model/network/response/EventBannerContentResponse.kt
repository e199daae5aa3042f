package com.naver.series.data.model.network.response

import kotlinx.serialization.Serializable

@Serializable
data class EventBannerContentResponse(
    val eventNo: Long,
    val bannerType: String,
    val imageUrl: String,
    val backgroundColor: String,
    val mainDescription: String,
    val subDescription: String,
    val copyright: String?,
    val remainDayString: String,
    val onlyForYou: Boolean,
    val integrationLogList: List<IntegrationLogResponse>
)
