/*
 * Chat section of an event; every field may be null.
 */
package com.naver.series.home.novel.event.model

import com.naver.series.extension.plusIfNotNull
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventChat(
    val chatList: ChatMessages?,
    val chatBackgroundColor: String?,
    val chatEndDate: Long?,
    val eventEndDate: Long?,
    val chatErrorMessage: String?,
) {
    /**
     * Counts chatList.data, or 0 when either is null, then passes that count, chatEndDate and 1 to
     * plusIfNotNull.
     */
    fun totalMessageCount() = (chatList?.data?.size ?: 0).plusIfNotNull(chatEndDate, 1)
}
