/*
 * One chat line on the event screen: plain text, text tagged with a profile type, or a notice of
 * remaining time.
 */
package com.naver.series.home.content.event.detail.uistate

sealed class ChatMessageUiState {

    data class TextMessage(
        val message: String
    ) : ChatMessageUiState()

    data class ProfileMessage(
        val profileType: String,
        val message: String
    ) : ChatMessageUiState()

    data class EventDueDateMessage(
        val eventRemainTime: Long
    ) : ChatMessageUiState()
}
