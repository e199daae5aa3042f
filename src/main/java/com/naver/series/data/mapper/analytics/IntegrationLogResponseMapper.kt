/*
 * Copies a domain integration log into the network response shape, field by field, which is the
 * reverse of IntegrationLogMapper's API branch.
 */
package com.naver.series.data.mapper.analytics

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.domain.model.analytics.IntegrationLog
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IntegrationLogResponseMapper
@Inject
constructor() : Mapper<IntegrationLog, IntegrationLogResponse> {

    override fun map(source: IntegrationLog): IntegrationLogResponse {
        return with(source) {
            // Properties pass through as they are. An empty map made by IntegrationLogMapper stays
            // empty here and does not turn back into null.
            IntegrationLogResponse(
                actionType = actionType,
                elementName = elementName,
                properties = properties
            )
        }
    }
}
