/*
 * Maps a notice-text section into a NoticeSection. The title is copied, and each inner entry
 * becomes a NoticeText with its label and description, in order. EventDetailMapper uses this for
 * its NoticeText sections.
 */
package com.naver.series.data.mapper.event

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.event.GetEventsContentsResponse
import com.naver.series.domain.model.event.EventDetailSection
import com.naver.series.domain.model.event.NoticeText
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class NoticeSectionMapper @Inject constructor() :
    Mapper<GetEventsContentsResponse.Section.NoticeText.Data, EventDetailSection.NoticeSection> {
    override fun map(source: GetEventsContentsResponse.Section.NoticeText.Data): EventDetailSection.NoticeSection {
        return EventDetailSection.NoticeSection(
            title = source.title,
            textList = source.data.map {
                // The entries come from the data list inside the section data, so an empty list
                // gives a notice section with no texts.
                NoticeText(
                    label = it.label,
                    description = it.description
                )
            }
        )
    }
}
