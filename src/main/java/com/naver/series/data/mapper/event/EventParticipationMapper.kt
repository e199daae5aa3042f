/*
 * Maps an event participation response into the domain EventParticipation, with the response
 * wrapped in Source. Status names that are unknown or missing fall back to a fixed default, and
 * the text is passed through unchanged.
 */
package com.naver.series.data.mapper.event

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.event.GetEventsContentsResponse
import com.naver.series.domain.model.common.ParticipationStatus
import com.naver.series.domain.model.event.EventParticipation
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class EventParticipationMapper @Inject constructor() : Mapper<EventParticipationMapper.Source, EventParticipation> {

    data class Source(val model: GetEventsContentsResponse.EventParticipationResponse)

    override fun map(source: Source): EventParticipation {
        /**
         * A null participationStatus, or one that matches no constant name, becomes
         * ParticipationStatus.NONE instead of failing.
         */
        return EventParticipation(
            participationStatus = source.model.participationStatus?.let { participationStatus ->
                try {
                    ParticipationStatus.valueOf(participationStatus)
                } catch (e: Exception) {
                    null
                }
            } ?: ParticipationStatus.NONE,
            text = source.model.text
        )
    }
}
