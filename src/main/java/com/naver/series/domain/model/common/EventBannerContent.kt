package com.naver.series.domain.model.common

import com.naver.series.domain.model.analytics.IntegrationLog

data class EventBannerContent(
    val eventNo: Long,
    val bannerType: String,
    val imageUrl: String,
    val backgroundColor: String,
    val mainDescription: String,
    val subDescription: String,
    val copyright: String?,
    val remainDayString: String,
    val onlyForYou: Boolean,
    val integrationLogList: List<IntegrationLog>,
    val eventInfo: EventInfo?
)
