/*
 * Models each section an event detail page is built from as one variant of a sealed interface: a
 * banner, a notice with lines of text, a group of contents with a layout type, and a chat with
 * messages. Because the interface is sealed, a `when` over it can cover every variant, and each
 * variant carries a section id.
 */
package com.naver.series.home.content.event.detail.uistate

import com.naver.series.domain.model.event.ContentsGroupLayout
import com.naver.series.domain.model.event.EventDetailBannerType
import com.naver.series.domain.model.event.EventDetailContents

/**
 * 상세 이벤트 페이지의 전체 구성 섹션 UiState
 */
sealed interface EventSectionUiState {
    /**
     * All four data classes override this, so code holding only the interface type can still read
     * the id.
     */
    val sectionId: String

    /**
     * 베너 섹션 UiSate
     */
    data class BannerSectionUiState(
        override val sectionId: String,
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

    /**
     * 이벤트 공지 섹션 UiState
     */
    data class NoticeSectionUiState(
        override val sectionId: String,
        val title: String,
        val textList: List<String>
    ) : EventSectionUiState

    /**
     * 컨텐츠 섹션 UiState
     */
    data class ContentsGroupSectionUiState(
        override val sectionId: String,
        val layoutType: ContentsGroupLayout,
        val contentsGroupTitle: String?,
        val contentsList: List<EventDetailContents>
    ) : EventSectionUiState

    /**
     * 채팅 섹션 UiState
     */
    data class ChatSectionUiState(
        override val sectionId: String,
        val chatBackgroundColor: String?,
        val messageList: List<ChatMessageUiState>
    ) : EventSectionUiState
}
