/*
 * Turns an integration log from either a network response or a stored entity into the domain log,
 * with the Source sealed interface marking which origin the value came from. Both branches copy
 * the action type and element name directly. Each replaces a missing properties map with an empty
 * one, so the domain log always holds a non-null map.
 */
package com.naver.series.data.mapper.analytics

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.analytics.IntegrationLogEntity
import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.domain.model.analytics.IntegrationLog
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IntegrationLogMapper @Inject constructor() :
        Mapper<IntegrationLogMapper.Source, IntegrationLog> {

    /**
     * Wrapping the value in API or Database selects the branch. Because the when is used as a
     * value, a new subtype cannot compile until map handles it.
     */
    sealed interface Source {
        data class API(val response: IntegrationLogResponse) : Source
        data class Database(val entity: IntegrationLogEntity) : Source
    }

    override fun map(source: Source): IntegrationLog {
        return when (source) {
            is Source.API -> {
                // A null properties map from the server becomes an empty map, so code that reads
                // the domain log can iterate without checking for null.
                source.response.run {
                    IntegrationLog(
                        actionType = actionType,
                        elementName = elementName,
                        properties = properties.orEmpty(),
                    )
                }
            }

            is Source.Database -> {
                source.entity.run {
                    IntegrationLog(
                        actionType = actionType,
                        elementName = elementName,
                        properties = properties.orEmpty(),
                    )
                }
            }
        }
    }
}
