package com.naver.series.domain.model.recommend

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.common.EventInfo

data class CurationBanner(
    val imageUrl: String,
    val backgroundColor: String?,
    val mainDescription: String,
    val subDescription: String,
    val copyright: String?,
    val deepLink: String,
    val integrationLogList: List<IntegrationLog>?,
    val eventInfo: EventInfo?,
)
