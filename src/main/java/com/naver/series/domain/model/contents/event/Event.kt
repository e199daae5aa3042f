package com.naver.series.domain.model.contents.event

import com.naver.series.domain.model.event.EventDetailBannerType
import com.naver.series.domain.model.home.BannerType

/**
 * Only eventNo and backgroundColor are non-null, so callers must handle every other field being
 * absent.
 */
data class Event(
    val eventNo: Long,
    val eventDescription: String?,
    val bannerType: BannerType?,
    val mainDescription: String?,
    val subDescription: String?,
    val imageUrl: String?,
    val copyright: String?,
    val backgroundColor: String,
    val remainDayString: String?,
    val passIssuable: Boolean?,
    val eventDetailBannerType: EventDetailBannerType?,
    val eventDetailImageUrl: String?,
    val eventDetailImageWidth: Int?,
    val eventDetailImageHeight: Int?,
    val eventType: String?
)
