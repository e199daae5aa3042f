/*
 * Maps the banner data of an event detail response into the domain banner section. Missing or
 * unrecognised values are replaced with defaults, so a partial banner still produces a section.
 */
package com.naver.series.data.mapper.event

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.event.GetEventsContentsResponse.Section.Banner.Data
import com.naver.series.domain.model.event.EventDetailBannerType
import com.naver.series.domain.model.event.EventDetailSection
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class BannerSectionMapper @Inject constructor() :
    Mapper<Data, EventDetailSection.BannerSection> {

    /**
     * The banner type text must equal an enum constant name exactly. Anything else, including
     * null, falls back to DEFAULT. A missing image width or height becomes 0, so consumers that
     * need a size have to treat 0 as unknown.
     */
    override fun map(source: Data): EventDetailSection.BannerSection {
        return EventDetailSection.BannerSection(
            eventNo = source.eventNo,
            mainDescription = source.mainDescription,
            subDescription = source.subDescription,
            copyright = source.copyright,
            backgroundColor = source.backgroundColor,
            eventDetailBannerType = EventDetailBannerType
                .entries
                .firstOrNull { it.name == source.eventDetailBannerType }
                ?: EventDetailBannerType.DEFAULT,
            eventDetailImageUrl = source.eventDetailImageUrl,
            eventDetailImageWidth = source.eventDetailImageWidth ?: 0,
            eventDetailImageHeight = source.eventDetailImageHeight ?: 0,
            bannerTargetType = source.bannerTargetType,
            appScheme = source.appScheme,
        )
    }
}
