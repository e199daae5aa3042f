/*
 * Maps an event banner response into EventBannerContent. Display fields are copied directly, each
 * integration log entry is wrapped as an API source and converted by IntegrationLogMapper, and an
 * EventInfo is built only when the response has one.
 */
package com.naver.series.data.mapper.common

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.model.network.shared.event.EventBannerResponse
import com.naver.series.domain.model.common.EventBannerContent
import com.naver.series.domain.model.common.EventInfo
import com.naver.series.domain.model.common.ParticipationStatus
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EventBannerContentMapper @Inject constructor(
    private val integrationLogMapper: IntegrationLogMapper,
) : Mapper<EventBannerResponse, EventBannerContent> {
    override fun map(source: EventBannerResponse): EventBannerContent {
        return with(source) {
            EventBannerContent(
                eventNo = eventNo,
                bannerType = bannerType,
                imageUrl = imageUrl,
                backgroundColor = backgroundColor,
                mainDescription = mainDescription,
                subDescription = subDescription,
                copyright = copyright,
                remainDayString = remainDayString,
                onlyForYou = onlyForYou,
                integrationLogList = integrationLogList.map {
                    // This gives one mapped log per response entry, in the same order.
                    integrationLogMapper.map(IntegrationLogMapper.Source.API(response = it))
                },
                eventInfo = eventInfo?.let {
                    // A null eventInfo in the response stays null instead of becoming a default
                    // EventInfo.
                    EventInfo(
                        eventNo = it.eventNo,
                        participationStatus = it.participationStatus?.uppercase()?.let { status ->
                            try {
                                // The status is uppercased before the enum lookup, so letter case
                                // in the response does not matter. Both a null status and a name
                                // that valueOf rejects end up as ParticipationStatus.NONE.
                                ParticipationStatus.valueOf(status)
                            } catch (e: Exception) {
                                null
                            }
                        } ?: ParticipationStatus.NONE,
                    )
                },
            )
        }
    }
}
