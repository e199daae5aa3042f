/*
 * Turns the menu response into one EventLNBMenu per lnbList entry, in the same order. Missing or
 * unparseable fields are filled with defaults instead of being dropped.
 */
package com.naver.series.data.mapper.event

import com.naver.series.core.architecture.mapper.MapperPair
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.model.network.event.GetGnbsEventLnbsResponse
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.event.EventLNBMenu
import com.naver.series.domain.model.event.EventLNBMenuType
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class EventLNBMenuMapper @Inject constructor(
    private val integrationLogMapper: IntegrationLogMapper
) : MapperPair<GetGnbsEventLnbsResponse, ServiceType, List<EventLNBMenu>> {
    override fun map(source: GetGnbsEventLnbsResponse, serviceType: ServiceType): List<EventLNBMenu> {
        return source.lnbList.map {
            // A missing lnbType, or one that matches no constant name exactly, becomes
            // EVENT_BANNER. A missing id falls back to the service type's name, so serviceType
            // NOVEL gives the id "NOVEL".
            EventLNBMenu(
                title = it.title,
                lnbType = it.lnbType?.let { eventLNBMenuType ->
                    try {
                        EventLNBMenuType.valueOf(eventLNBMenuType)
                    } catch (e: Exception) {
                        null
                    }
                } ?: EventLNBMenuType.EVENT_BANNER,
                id = it.id ?: serviceType.name,
                integrationLogList = it.integrationLogList?.map { it ->
                    integrationLogMapper.map(
                        IntegrationLogMapper.Source.API(it)
                    )
                }
            )
        }
    }
}
