/*
 * Turns an event participation response into a RandomEvent, keeping its message and converting
 * each Braze event entry with BrazeEventMapper as an API source.
 */
package com.naver.series.data.mapper.event

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.BrazeEventMapper
import com.naver.series.data.model.network.event.PostEventsPassParticipateResponse
import com.naver.series.domain.model.event.RandomEvent
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
internal class RandomEventMapper @Inject constructor(
    private val brazeEventMapper: BrazeEventMapper
) : Mapper<PostEventsPassParticipateResponse, RandomEvent> {
    override fun map(source: PostEventsPassParticipateResponse): RandomEvent {
        val message = source.message
        // A missing list stays null rather than becoming empty, and entries keep their order.
        val brazeEventList = source.brazeEventList?.map {
            brazeEventMapper.map(BrazeEventMapper.Source.API(it))
        }

        return RandomEvent(message, brazeEventList)
    }
}
