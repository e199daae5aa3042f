/*
 * Converts an event-contents response into the domain EventDetail. Each section variant goes to
 * its own injected section mapper, and the mapped sections keep their response order. Undefine
 * sections are dropped. The top-level event number is passed down to the contents-group mapper.
 * Participation and integration logs are mapped only when the response carries them, and are
 * otherwise left null.
 */
package com.naver.series.data.mapper.event

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.model.network.event.GetEventsContentsResponse
import com.naver.series.domain.model.event.EventDetail
import com.naver.series.domain.model.event.EventDetailSection
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class EventDetailMapper @Inject constructor(
    private val benefitChatSectionMapper: BenefitChatSectionMapper,
    private val bannerSectionMapper: BannerSectionMapper,
    private val contentsGroupSectionMapper: ContentsGroupSectionMapper,
    private val noticeSectionMapper: NoticeSectionMapper,
    private val eventParticipationMapper: EventParticipationMapper,
    private val integrationLogMapper: IntegrationLogMapper
) : Mapper<GetEventsContentsResponse, EventDetail> {

    override fun map(source: GetEventsContentsResponse): EventDetail {
        return EventDetail(
            eventNo = source.eventNo,
            sectionList = source.apiEventSectionList.mapNotNull { section ->
                when (section) {
                    is GetEventsContentsResponse.Section.BenefitChat -> {
                        benefitChatSectionMapper.map(section.data)
                    }

                    is GetEventsContentsResponse.Section.Banner -> {
                        bannerSectionMapper.map(section.data)
                    }

                    is GetEventsContentsResponse.Section.ContentsGroup -> {
                        // This is the only section mapper that also receives eventNo, and it takes
                        // that number from the top-level response, not from the section data.
                        contentsGroupSectionMapper.map(
                            source = section.data,
                            eventNo = source.eventNo
                        )
                    }

                    is GetEventsContentsResponse.Section.NoticeText -> {
                        noticeSectionMapper.map(section.data)
                    }

                    is GetEventsContentsResponse.Section.Undefine -> {
                        // Returning null here lets mapNotNull remove the section, so a list of
                        // [Banner, Undefine, NoticeText] comes out as two sections.
                        null
                    }
                }
            },
            eventEndDate = source.eventEndDate,
            eventErrorMessage = source.eventErrorMessage,
            eventParticipation = source.eventParticipation?.let {
                // A missing eventParticipation stays null instead of becoming a default
                // participation value.
                eventParticipationMapper.map(
                    EventParticipationMapper.Source(it)
                )
            },
            integrationLogList = source.integrationLogList?.map {
                // A null log list stays null, while an empty list maps to an empty list; each
                // entry is wrapped as an API source first.
                integrationLogMapper.map(
                    IntegrationLogMapper.Source.API(
                        it
                    )
                )
            }
        )
    }
}
