/*
 * Copies issueCount, contentsTitle and message from the ticket-event participation response into
 * the domain TicketEventResult field for field, with no conversion or defaults and no injected
 * dependencies.
 */
package com.naver.series.data.mapper.event

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.event.PostEventsTicketParticipateResponse
import com.naver.series.domain.model.event.TicketEventResult
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TicketEventResultMapper @Inject constructor() :
    Mapper<PostEventsTicketParticipateResponse, TicketEventResult> {
    override fun map(source: PostEventsTicketParticipateResponse): TicketEventResult {
        return with(source) {
            TicketEventResult(
                issueCount = issueCount,
                contentsTitle = contentsTitle,
                message = message
            )
        }
    }
}
