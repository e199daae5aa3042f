/*
 * Turns an enqueue-impression command into an AirsLog row of type IMPRESSION, ready for the
 * impression repository to insert into the local log table.
 */
package com.naver.series.data.airs.mapper

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.model.airs.AirsLog
import com.naver.series.domain.logging.airs.model.ControlAirsLog
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ControlAirsImpressionEnqueueToDataBaseModelMapper @Inject constructor() :
    Mapper<ControlAirsLog.EnqueueImpression, AirsLog> {

    override fun map(source: ControlAirsLog.EnqueueImpression): AirsLog {
        // The arguments are positional, so their order must match the AirsLog constructor exactly.
        // Reordering the fields there would silently swap values here.
        return AirsLog(
            source.userID,
            AirsLog.EventType.IMPRESSION,
            source.sessionID,
            source.itemID,
            source.itemKey,
            source.timestamp,
            source.areaCode,
            source.page,
            source.byPassData,
            null,
            source.screenSessionId,
            false
        )
    }
}
