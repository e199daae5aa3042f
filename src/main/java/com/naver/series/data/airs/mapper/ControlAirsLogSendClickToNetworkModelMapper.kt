/*
 * Turns a send-click command into the network request for a single click log, copying its fields
 * one to one.
 */
package com.naver.series.data.airs.mapper

import com.naver.series.core.network.model.request.AirsClickLogRequest
import com.naver.series.data.mapper.Mapper
import com.naver.series.domain.logging.airs.model.ControlAirsLog
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ControlAirsLogSendClickToNetworkModelMapper @Inject constructor() :
    Mapper<ControlAirsLog.SendClick, AirsClickLogRequest> {
    override fun map(source: ControlAirsLog.SendClick): AirsClickLogRequest {
        // The rank must be present. A null rank makes checkNotNull throw IllegalStateException,
        // which CommonClickAirsLogRepository.control catches and logs, so that click is dropped.
        return AirsClickLogRequest(
            airsBypass = source.byPassData,
            areaCode = source.areaCode,
            clientTimestamp = source.timestamp,
            item = source.itemKey,
            itemId = source.itemID,
            page = source.page,
            rank = checkNotNull(source.rank?.toInt()),
            sessionId = source.sessionID
        )
    }
}
