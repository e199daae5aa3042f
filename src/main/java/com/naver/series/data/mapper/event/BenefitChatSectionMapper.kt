/*
 * Maps the benefit-chat data of an event detail response into the domain chat section, wrapping
 * its chat list in EventDetailChatMessages.
 */
package com.naver.series.data.mapper.event

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.event.GetEventsContentsResponse.Section.BenefitChat
import com.naver.series.domain.model.event.EventDetailChatMessages
import com.naver.series.domain.model.event.EventDetailSection
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class BenefitChatSectionMapper @Inject constructor() :
    Mapper<BenefitChat.Data, EventDetailSection.BenefitChatSection> {
    override fun map(source: BenefitChat.Data): EventDetailSection.BenefitChatSection {
        // A null chatList gives a null messages value, and the section is still built with only
        // its colour and end date.
        val messages = source.chatList?.let {
            EventDetailChatMessages(
                dataType = it.dataType,
                data = it.data,
            )
        }
        return EventDetailSection.BenefitChatSection(
            chatList = messages,
            chatBackgroundColor = source.chatBackgroundColor,
            chatEndDate = source.chatEndDate,
        )
    }
}
