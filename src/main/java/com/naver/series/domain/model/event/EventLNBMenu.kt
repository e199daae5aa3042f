package com.naver.series.domain.model.event

/** LNB menu entry for a specific event. */
data class EventLNBMenu(
    val title: String,
    val lnbType: EventLNBMenuType,
    val id: String?,
    val integrationLogList: List<*>?
)
