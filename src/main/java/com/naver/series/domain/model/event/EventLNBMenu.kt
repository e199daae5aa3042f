package com.naver.series.domain.model.event

import com.naver.series.domain.model.analytics.IntegrationLog

/** LNB menu entry for a specific event. */
data class EventLNBMenu(
    val title: String,
    val lnbType: EventLNBMenuType,
    val id: String?,
    val integrationLogList: List<IntegrationLog>?
)
