/*
 * Holds one typed list of event detail contents and a ticket flag, serialized by its Moshi
 * adapter.
 */
package com.naver.series.home.novel.event.model

import com.naver.series.home.novel.event.detail.EventDetailItemType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter =  true)
data class EventDetailContentsList(
    val dataType: EventDetailItemType,
    val data: List<EventDetailContents>,
    val hasTicket: Boolean
)
