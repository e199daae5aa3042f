/*
 * Holds a titled list of event notices, read from JSON through Moshi.
 */
package com.naver.series.home.novel.event.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventNoticeList(
    val title: String,
    val data: List<EventNotice>
)
