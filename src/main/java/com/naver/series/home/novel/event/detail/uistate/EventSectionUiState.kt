/*
 * Immutable data holders for the sections of an event detail view, each a case of one sealed
 * hierarchy that is keyed by sectionId.
 */
package com.naver.series.home.novel.event.detail.uistate

import com.naver.series.domain.model.event.ContentsGroupLayout
import com.naver.series.domain.model.event.EventDetailBannerType
import com.naver.series.domain.model.event.EventDetailContents
import com.naver.series.domain.model.event.NoticeText

/**
 * Because the interface is sealed, a when over it needs no else branch once every subtype is
 * handled; sectionId is the only property all cases share.
 */
sealed interface EventSectionUiState {
    val sectionId: String

    /**
     * Image width and height are non-null Ints even when eventDetailImageUrl is null, and
     * data-class equality compares all twelve fields.
     */
    data class BannerSectionUiState(
        override  val sectionId: String,
        val eventNo: Long,
        val mainDescription: String?,
        val subDescription: String?,
        val copyright: String?,
        val backgroundColor: String?,
        val eventDetailBannerType: EventDetailBannerType,
        val eventDetailImageUrl: String?,
        val eventDetailImageWidth: Int,
        val eventDetailImageHeight: Int,
        val hasBenefitChatSection: Boolean,
        val appScheme: String?
    ) : EventSectionUiState

    data class ContentsGroupSectionUiState(
        override val sectionId: String,
        val layoutType: ContentsGroupLayout,
        val contentsGroupTitle: String?,
        val contentsList: List<EventDetailContents>
    ) : EventSectionUiState

    data class NoticeSectionUiState(
        override val sectionId: String,
        val title: String,
        val textList: List<NoticeText>
    ) : EventSectionUiState

    /**
     * messageList keeps ChatMessageUiState items in list order, while chatBackgroundColor may be
     * null.
     */
    data class ChatSectionUiState(
        override val sectionId: String,
        val chatBackgroundColor: String?,
        val messageList: List<ChatMessageUiState>
    ) : EventSectionUiState
}
