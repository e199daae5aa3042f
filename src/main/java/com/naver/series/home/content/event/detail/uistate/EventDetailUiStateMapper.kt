/*
 * Turns a domain EventDetail into the loaded screen state by mapping each section, according to
 * its subtype, into a section UI state with an id based on its position. Matching issued tickets
 * replace the tickets on content items. Each chat section gets an optional remaining-time message
 * ahead of its lines. The currentTime passed in decides both that message and whether the event is
 * still open. The mapper keeps no state, and every input arrives through Parameters.
 */
package com.naver.series.home.content.event.detail.uistate

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.domain.model.event.EventDetail
import com.naver.series.domain.model.event.EventDetailChatMessages
import com.naver.series.domain.model.event.EventDetailContents
import com.naver.series.domain.model.event.EventDetailSection
import com.naver.series.domain.model.event.EventTicket
import com.naver.series.domain.model.event.NoticeText
import javax.inject.Inject

class EventDetailUiStateMapper @Inject constructor() : Mapper<EventDetailUiStateMapper.Parameters, EventDetailUiState> {

    /**
     * All inputs for one map call. currentTime must use the same unit as eventEndDate and
     * chatEndDate, because the code subtracts them directly.
     */
    data class Parameters(
        val source: EventDetail,
        val issuedTickets: List<EventTicket>,
        val currentTime: Long,
        val isAdultCert: Boolean
    )

    override fun map(params: Parameters): EventDetailUiState {
        return EventDetailUiState.LoadedEventDetailUiState(
            eventNo = params.source.eventNo,
            sectionList = params.source.sectionList.mapIndexed { index, section ->
                val sectionId = "${index}_section_${section::class.simpleName}"
                // Ids join the list index with the runtime class's simple name, e.g. a banner at
                // index 0 becomes "0_section_BannerSection", so repeated subtypes still get
                // distinct ids.
                when (section) {
                    is EventDetailSection.BannerSection -> {
                        // Searches the whole list, so a chat section counts whether it appears
                        // before or after the banner.
                        val hasBenefitChatSection = params.source.sectionList.any { it is EventDetailSection.BenefitChatSection }

                        createBannerSection(
                            sectionId = sectionId,
                            bannerSection = section,
                            hasBenefitChatSection = hasBenefitChatSection
                        )
                    }
                    is EventDetailSection.BenefitChatSection -> {
                        createChatSection(
                            sectionId = sectionId,
                            chatSection = section,
                            currentTime = params.currentTime
                        )
                    }
                    is EventDetailSection.ContentsGroupSection -> {
                        // Items that are not EventDetailContents are dropped before tickets are
                        // applied.
                        EventSectionUiState.ContentsGroupSectionUiState(
                            sectionId = sectionId,
                            layoutType = section.layoutType,
                            contentsGroupTitle = section.contentsGroupTitle,
                            contentsList = applyIssuedTickets(
                                contentsList = section.contentsList.filterIsInstance<EventDetailContents>(),
                                issuedTickets = params.issuedTickets
                            )
                        )
                    }
                    is EventDetailSection.NoticeSection -> {
                        // Entries that are not NoticeText, or whose description is null, are
                        // dropped, leaving only the description strings.
                        EventSectionUiState.NoticeSectionUiState(
                            sectionId = sectionId,
                            title = section.title,
                            textList = section.textList.filterIsInstance<NoticeText>().mapNotNull { it.description }
                        )
                    }
                }
            },
            eventErrorMessage = params.source.eventErrorMessage,
            // Event has no end date
            // Event has an end date, and the delta between end date and current is positive
            eventOpened = params.source.eventEndDate?.let {
                // An end date equal to currentTime gives 0, so the event counts as closed; an end
                // date of 1000 with a current time of 400 gives 600, so it is open.
                it.toLong() - params.currentTime > 0
            } ?: true,
            isAdultCert = params.isAdultCert,
            integrationLogList = params.source.integrationLogList
        )
    }

    /**
     * Remaining time is chatEndDate minus currentTime. A null chatEndDate keeps it null, so no
     * due-date message is added.
     */
    private fun createChatSection(
        sectionId: String,
        chatSection: EventDetailSection.BenefitChatSection,
        currentTime: Long
    ): EventSectionUiState.ChatSectionUiState {
        return EventSectionUiState.ChatSectionUiState(
            sectionId = sectionId,
            chatBackgroundColor = chatSection.chatBackgroundColor,
            messageList = createChatMessages(
                chatMessages = chatSection.chatList,
                remainingTime = chatSection.chatEndDate?.minus(currentTime)
            )
        )
    }

    private fun createBannerSection(
        sectionId: String,
        bannerSection: EventDetailSection.BannerSection,
        hasBenefitChatSection: Boolean,
    ): EventSectionUiState.BannerSectionUiState {
        return EventSectionUiState.BannerSectionUiState(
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
    }

    /**
     * Order is fixed: the optional due-date message comes first, then the chat lines. With
     * remainingTime 300 and data ["a","b"], the result is EventDueDateMessage(300),
     * ProfileMessage(dataType,"a"), TextMessage("b"). A zero, negative or null time adds no
     * due-date message, and null chatMessages or data adds no lines.
     */
    private fun createChatMessages(
        chatMessages: EventDetailChatMessages?,
        remainingTime: Long?
    ): List<ChatMessageUiState> {
        val results = mutableListOf<ChatMessageUiState>()
        if (remainingTime != null && remainingTime > 0) {
            results.add(ChatMessageUiState.EventDueDateMessage(remainingTime))
        }

        chatMessages?.data?.forEachIndexed { index, message ->
            if (index == 0) {
                // Only the first chat line carries the profile type; the index counts chat lines,
                // not the due-date entry.
                results.add(ChatMessageUiState.ProfileMessage(chatMessages.dataType, message))
            } else {
                results.add(ChatMessageUiState.TextMessage(message))
            }
        }

        return results
    }

    /**
     * Swaps a content item's ticket for the first issued ticket with the same contentsNo and
     * ticketSequence. Items without a ticket, or with no match, come back unchanged, and list
     * order is kept.
     */
    private fun applyIssuedTickets(
        contentsList: List<EventDetailContents>,
        issuedTickets: List<EventTicket>
    ): List<EventDetailContents> {
        return contentsList.map { contents ->
            val issuedTicketOfContents = contents.ticket
            val issuedTicket = if (issuedTicketOfContents != null) {
                issuedTickets.firstOrNull {
                    issuedTicketOfContents.contentsNo == it.contentsNo
                            && issuedTicketOfContents.ticketSequence == it.ticketSequence
                }
            } else {
                null
            }

            if (issuedTicket != null) {
                // copy keeps every other field and replaces only the ticket.
                contents.copy(ticket = issuedTicket)
            } else {
                contents
            }
        }
    }
}
