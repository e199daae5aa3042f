package com.naver.series.domain.model.common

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
    val integrationLogList: List<String>,
    val eventInfo: EventInfo?
)
