/*
 * Copies one event entry from the contents-home network response into the domain
 * ContentsHome.Event, field by field, with no conversion.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.contents.GetContentsHomeResponse
import com.naver.series.domain.model.contentshome.ContentsHome

import javax.inject.Inject
import javax.inject.Singleton

/**
 * This mapper has no dependencies, so its injected constructor takes no arguments.
 */
@Singleton
class ContentsHomeEventMapper @Inject constructor() : Mapper<
        GetContentsHomeResponse.Event,
        ContentsHome.Event
        > {

    override fun map(source: GetContentsHomeResponse.Event): ContentsHome.Event {
        // run makes the response the receiver, so each named argument reads the response property
        // of the same name. Every value passes through unchanged, with no defaults or checks
        // added.
        return source.run {
            ContentsHome.Event(
                eventNo = eventNo,
                eventDescription = eventDescription,
                bannerType = bannerType,
                mainDescription = mainDescription,
                subDescription = subDescription,
                imageUrl = imageUrl,
                copyright = copyright,
                backgroundColor = backgroundColor,
                remainDayString = remainDayString,
                passIssuable = passIssuable,
                eventDetailBannerType = eventDetailBannerType,
                eventDetailImageUrl = eventDetailImageUrl,
                eventDetailImageWidth = eventDetailImageWidth,
                eventDetailImageHeight = eventDetailImageHeight,
                eventType = eventType
            )
        }
    }

}
