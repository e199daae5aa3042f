/*
 * Builds the domain Braze event from either a network response or a stored database entity, with
 * the Source sealed interface marking which origin the value came from. Both branches take the
 * event name unchanged. They turn the properties into a string map with toStringMap, and a null
 * map stays null.
 */
package com.naver.series.data.mapper.analytics

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.analytics.BrazeEventEntity
import com.naver.series.data.model.network.shared.analytics.BrazeEventResponse
import com.naver.series.domain.model.braze.BrazeEvent
import com.naver.series.extension.kotlin.toStringMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BrazeEventMapper @Inject constructor() : Mapper<BrazeEventMapper.Source, BrazeEvent> {

    /**
     * Callers choose the branch by wrapping the value in API or Database. Because map uses the
     * when as a value, adding a new subtype will not compile until map gets a branch for it.
     */
    sealed interface Source {
        data class API(val response: BrazeEventResponse) : Source
        data class Database(val entity: BrazeEventEntity) : Source
    }

    override fun map(source: Source): BrazeEvent {
        // The two branches do the same thing. A change to one, such as how properties are
        // converted, must be made in the other too or the two origins will disagree.
        return when (source) {
            is Source.API -> {
                source.response.run {
                    BrazeEvent(
                        eventName = eventName,
                        properties = properties?.toStringMap(),
                    )
                }
            }

            is Source.Database -> {
                source.entity.run {
                    BrazeEvent(
                        eventName = eventName,
                        properties = properties?.toStringMap(),
                    )
                }
            }
        }
    }
}
