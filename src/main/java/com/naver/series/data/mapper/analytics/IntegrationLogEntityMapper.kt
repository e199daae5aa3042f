/*
 * Copies a domain integration log into its database entity for storage, field by field, without
 * converting anything.
 */
package com.naver.series.data.mapper.analytics

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.analytics.IntegrationLogEntity
import com.naver.series.domain.model.analytics.IntegrationLog
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IntegrationLogEntityMapper
@Inject
constructor() : Mapper<IntegrationLog, IntegrationLogEntity> {

    override fun map(source: IntegrationLog): IntegrationLogEntity {
        return with(source) {
            // Properties pass through unchanged. When IntegrationLogMapper's Database branch reads
            // them back, it turns a null map into an empty one.
            IntegrationLogEntity(
                actionType = actionType,
                elementName = elementName,
                properties = properties
            )
        }
    }
}
