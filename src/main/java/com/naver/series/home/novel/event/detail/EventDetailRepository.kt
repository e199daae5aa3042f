/*
 * Wraps SeriesApiService calls for event detail, cookie event participation and ticket event
 * participation. Each call blocks on execute(), so it has to run off the Android main thread, and
 * each response is unwrapped by getApiResultOrThrow.
 */
package com.naver.series.home.novel.event.detail

import com.naver.series.extension.getApiResultOrThrow
import com.naver.series.home.novel.event.model.EventDetailModel
import com.naver.series.home.novel.event.model.TicketEventResult
import com.naver.series.recommend.model.EventId
import com.naver.series.repository.remote.SeriesApiService
import javax.inject.Inject

class EventDetailRepository @Inject constructor(
    private val seriesApiService: SeriesApiService
) {
    fun getEventDetail(eventId: EventId): EventDetailModel {
        val response = seriesApiService.getEventDetail(eventId.eventNo, eventId.chatSequence).execute()
        return response.getApiResultOrThrow()
    }

    fun participateCookieEvent(eventNo: Long): String {
        val response = seriesApiService.participateCookieEvent(eventNo).execute()
        // A null message in the participation result becomes an empty string.
        return response.getApiResultOrThrow().message ?: ""
    }

    fun participateTicketEvent(eventNo: Long, contentsNo: Int, ticketSequence: Long): TicketEventResult {
        val response = seriesApiService.participateTicketEvent(eventNo, contentsNo, ticketSequence).execute()
        return response.getApiResultOrThrow()
    }
}
