/*
 * Pairs a data type label with a list of message strings.
 */
package com.naver.series.domain.model.event

data class EventDetailChatMessages(
        val dataType: String,
        val data: List<String>
)
