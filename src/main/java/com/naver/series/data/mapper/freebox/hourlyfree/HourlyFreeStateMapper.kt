/*
 * Converts the user's hourly-free ticket response into the domain HourlyFreeState. Ticket counts,
 * maximums, description and remaining time are copied as they are, and the optional popup is
 * rebuilt as a domain message.
 */
package com.naver.series.data.mapper.freebox.hourlyfree

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.freebox.GetHourlyFreeUserTicketResponse
import com.naver.series.domain.model.freebox.hourlyfree.HourlyFreePushPopupMessage
import com.naver.series.domain.model.freebox.hourlyfree.HourlyFreeState
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HourlyFreeStateMapper @Inject constructor() : Mapper<GetHourlyFreeUserTicketResponse, HourlyFreeState> {

    override fun map(source: GetHourlyFreeUserTicketResponse): HourlyFreeState {
        return HourlyFreeState(
            comicTicketCount = source.comicTicketCount,
            comicTicketMaxCount = source.comicTicketMaxCount,
            description = source.description,
            novelTicketCount = source.novelTicketCount,
            novelTicketMaxCount = source.novelTicketMaxCount,
            remainTime = source.remainTime,
            popup = source.popup?.let {
                // When the response has no popup, the state's popup stays null. When it has one,
                // only its title and message are carried over.
                HourlyFreePushPopupMessage(
                    title = it.title,
                    message = it.message
                )
            }
        )
    }
}
