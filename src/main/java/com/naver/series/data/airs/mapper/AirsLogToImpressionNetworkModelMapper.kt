/*
 * Turns a batch of stored AIRS log rows into one impression request, with one ImpressionLog entry
 * per row in the same order. An empty list gives a request with no entries.
 */
package com.naver.series.data.airs.mapper

import com.naver.series.core.network.model.request.AirsImpressionLogRequest
import com.naver.series.data.mapper.Mapper
import com.naver.series.data.model.airs.AirsLog
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AirsLogToImpressionNetworkModelMapper @Inject constructor() :
    Mapper<List<AirsLog>, AirsImpressionLogRequest> {

    override fun map(source: List<AirsLog>): AirsImpressionLogRequest {
        return AirsImpressionLogRequest(
            impressionLogs = source.map {
                AirsImpressionLogRequest.ImpressionLog(
                    airsBypass = it.byPassData.orEmpty(),
                    areaCode = it.areaCode,
                    clientTimestamp = it.timestamp,
                    item = it.itemKey,
                    itemId = it.itemId,
                    page = it.page,
                    sessionId = it.sessionId
                )
            }
        )
    }
}
