/*
 * Reads a stored DownloadSessionEntity back into the domain DownloadSession, copying user,
 * contents, request id range, counters and resultNotified one for one with no defaults. It mirrors
 * DownloadSessionEntityMapper, so a field added to one must be added to both.
 */
package com.naver.series.data.mapper.download

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.download.DownloadSessionEntity
import com.naver.series.domain.model.download.DownloadSession
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadSessionMapper @Inject constructor() :
    Mapper<DownloadSessionEntity, DownloadSession> {
    override fun map(source: DownloadSessionEntity): DownloadSession = source.run {
        return DownloadSession(
            userId = userId,
            contentsNo = contentsNo,
            startReqId = startReqId,
            endReqId = endReqId,
            total = total,
            succeed = succeed,
            failure = failure,
            resultNotified = resultNotified
        )
    }
}
