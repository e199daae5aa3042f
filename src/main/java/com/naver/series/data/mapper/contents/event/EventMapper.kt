/*
 * Converts a data-layer event value object into the domain Event, copying most fields unchanged
 * and turning the two banner type strings into enum values.
 */
package com.naver.series.data.mapper.contents.event

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.model.contents.event.EventVO
import com.naver.series.domain.model.contents.event.Event
import com.naver.series.domain.model.event.EventDetailBannerType
import com.naver.series.domain.model.home.BannerType
import javax.inject.Inject

/**
 * Both banner type strings are converted only when present, so a missing value stays null in Event
 * instead of being looked up by name.
 */
class EventMapper @Inject constructor() : Mapper<EventVO, Event> {

    /**
     * The detail banner type is found by an exact, case-sensitive comparison against each enum
     * constant's name, so a string that matches no constant (for example a lowercase spelling)
     * becomes null instead of throwing. BannerType goes through its own fromName lookup instead.
     */
    override fun map(source: EventVO) = Event(
        eventNo = source.eventNo,
        eventDescription = source.eventDescription,
        bannerType = source.bannerType?.let { BannerType.fromName(it) },
        mainDescription = source.mainDescription,
        subDescription = source.subDescription,
        imageUrl = source.imageUrl,
        copyright = source.copyright,
        backgroundColor = source.backgroundColor,
        remainDayString = source.remainDayString,
        passIssuable = source.passIssuable,
        eventDetailBannerType = source.eventDetailBannerType?.let { type -> EventDetailBannerType.values().find { it.name == type } },
        eventDetailImageUrl = source.eventDetailImageUrl,
        eventDetailImageWidth = source.eventDetailImageWidth,
        eventDetailImageHeight = source.eventDetailImageHeight,
        eventType = source.eventType
    )

}
