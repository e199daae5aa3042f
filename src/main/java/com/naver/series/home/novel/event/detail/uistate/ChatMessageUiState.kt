/*
 * Chat entries for an event's benefit chat: plain text, a profile-headed first message, or a
 * remaining-time notice.
 */
package com.naver.series.home.novel.event.detail.uistate

sealed class ChatMessageUiState {
    data class TextMessage(val message: String) : ChatMessageUiState()

    data class ProfileMessage(
        val profileType: String,
        val message: String
    ) : ChatMessageUiState()

    data class EventDueDateMessage(val eventRemainTime: Long) : ChatMessageUiState()
}
