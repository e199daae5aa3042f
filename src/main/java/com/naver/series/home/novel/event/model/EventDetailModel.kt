/*
 * The top-level event detail payload, in which every section may be absent and only benefitChat
 * can be reassigned.
 */
package com.naver.series.home.novel.event.model

import com.naver.series.home.model.Event
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter =  true)
data class EventDetailModel(
    val contentsList: EventDetailContentsList?,
    val eventBanner: Event?,
    var benefitChat: EventChat?,
    val noticeTextList: EventNoticeList?
)
