/*
 * Turns a domain EventDetail, the user's issued tickets and a current time into a loaded screen
 * state. map walks the sections in order, gives each an index-based id and dispatches on its type
 * to a helper or an inline build. Chat sections get a countdown computed from the same current
 * time, and contents sections get matching issued tickets swapped in. The event is marked open
 * unless its end date has been reached.
 */
package com.naver.series.home.novel.event.detail.uistate

import com.naver.series.data.mapper.MapperTriple
import com.naver.series.domain.model.event.EventDetail
import com.naver.series.domain.model.event.EventDetailChatMessages
import com.naver.series.domain.model.event.EventDetailContents
import com.naver.series.domain.model.event.EventDetailSection
import com.naver.series.domain.model.event.EventTicket
import com.naver.series.home.novel.event.detail.uistate.ChatMessageUiState.EventDueDateMessage
import com.naver.series.home.novel.event.detail.uistate.ChatMessageUiState.ProfileMessage
import com.naver.series.home.novel.event.detail.uistate.ChatMessageUiState.TextMessage

import javax.inject.Inject

class EventDetailUiStateMapper @Inject constructor() :
    MapperTriple<EventDetail, List<EventTicket>, Long, EventDetailUiState> {
    /**
     * Builds the chat list: a due-date message first when time remains, then the first chat line
     * as a profile message and the rest as text. For example, remainingTime 5000 with lines [a, b]
     * gives [EventDueDate(5000), Profile(dataType, a), Text(b)]. A null, zero or negative time
     * adds no due-date entry, and null messages or null data add no lines.
     */
    private fun buildChatMessages(
        chatMessages: EventDetailChatMessages?,
        remainingTime: Long?
    ): List<ChatMessageUiState> = buildList {
        if (remainingTime != null && remainingTime > 0) {
            add(EventDueDateMessage(remainingTime))
        }

        chatMessages?.data?.forEachIndexed { idx, message ->
            if (idx == 0) {
                add(
                    ProfileMessage(
                        chatMessages.dataType,
                        message
                    )
                )
            } else {
                add(TextMessage(message))
            }
        }
    }

    /**
     * hasBenefitChatSection is decided by the caller from the whole section list, not from this
     * banner.
     */
    private fun createBannerSectionUiState(
        sectionId: String,
        bannerSection: EventDetailSection.BannerSection,
        hasBenefitChatSection: Boolean
    ) = EventSectionUiState.BannerSectionUiState(
        sectionId = sectionId,
        eventNo = bannerSection.eventNo,
        mainDescription = bannerSection.mainDescription,
        subDescription = bannerSection.subDescription,
        copyright = bannerSection.copyright,
        backgroundColor = bannerSection.backgroundColor,
        eventDetailBannerType = bannerSection.eventDetailBannerType,
        eventDetailImageUrl = bannerSection.eventDetailImageUrl,
        eventDetailImageWidth = bannerSection.eventDetailImageWidth,
        eventDetailImageHeight = bannerSection.eventDetailImageHeight,
        hasBenefitChatSection = hasBenefitChatSection,
        appScheme = bannerSection.appScheme
    )

    private fun createChatSectionUiState(
        sectionId: String,
        chatSection: EventDetailSection.BenefitChatSection,
        currentTime: Long
    ): EventSectionUiState.ChatSectionUiState {
        val messages = chatSection.chatList

        // Remaining time is the end date minus current time in the same units; a null end date
        // leaves it null, so no due-date message is added.
        return EventSectionUiState.ChatSectionUiState(
            sectionId = sectionId,
            chatBackgroundColor = chatSection.chatBackgroundColor,
            messageList = buildChatMessages(
                messages,
                chatSection.chatEndDate?.let { it - currentTime }
            )
        )
    }

    /**
     * Replaces each contents' ticket with the issued ticket matching on both contentsNo and
     * ticketSequence; the first match wins, and contents without a match are returned unchanged.
     */
    private fun attachIssuedTickets(
        contentsList: List<EventDetailContents>,
        issuedTickets: List<EventTicket>
    ) =
        contentsList.map { contents ->
            val issuedTicket = issuedTickets.find {
                contents.ticket?.contentsNo == it.contentsNo &&
                    contents.ticket?.ticketSequence == it.ticketSequence
            }

            if (issuedTicket != null) {
                contents.copy(ticket = issuedTicket)
            } else {
                contents
            }
        }

    override fun map(
        source: EventDetail,
        issuedTickets: List<EventTicket>,
        currentTime: Long
    ): EventDetailUiState {
        // Ids combine position and section class name, for example index 2 banner gives
        // "2_section_BannerSection", so they stay distinct even when two sections share a type.
        val sectionList =
            source.sectionList.mapIndexed { sectionIdx, section ->
                val sectionId = "${sectionIdx}_section_${section::class.simpleName}"
                when (section) {
                    is EventDetailSection.BannerSection -> {
                        // The any check rescans all sections for each banner, so every banner gets
                        // the same flag.
                        createBannerSectionUiState(
                            sectionId,
                            section,
                            source.sectionList.any { it is EventDetailSection.BenefitChatSection }
                        )
                    }
                    is EventDetailSection.BenefitChatSection -> {
                        createChatSectionUiState(sectionId, section, currentTime)
                    }
                    is EventDetailSection.ContentsGroupSection -> {
                        EventSectionUiState.ContentsGroupSectionUiState(
                            sectionId = sectionId,
                            layoutType = section.layoutType,
                            contentsGroupTitle = section.contentsGroupTitle,
                            contentsList = attachIssuedTickets(
                                section.contentsList,
                                issuedTickets
                            )
                        )
                    }
                    is EventDetailSection.NoticeSection -> {
                        EventSectionUiState.NoticeSectionUiState(
                            sectionId = sectionId,
                            title = section.title,
                            contents = section.textList
                        )
                    }
                }
            }

        // eventOpened is true when the end date is strictly after currentTime or when there is no
        // end date; equal times count as closed.
        return EventDetailUiState.LoadedEventDetailUiState(
            eventNo = source.eventNo,
            sectionList = sectionList,
            eventErrorMessage = source.eventErrorMessage,
            eventOpened = source.eventEndDate?.let { it - currentTime > 0 } ?: true
        )
    }
}
