/*
 * Converts a domain DownloadSession into its database entity by copying every field unchanged: the
 * startReqId to endReqId range, the total, succeed and failure counts, and resultNotified.
 * DownloadSessionMapper does the exact reverse, so the two must change together.
 */
package com.naver.series.data.mapper.download

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.download.DownloadSessionEntity
import com.naver.series.domain.model.download.DownloadSession
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadSessionEntityMapper @Inject constructor() :
    Mapper<DownloadSession, DownloadSessionEntity> {
    override fun map(source: DownloadSession): DownloadSessionEntity = source.run {
        return DownloadSessionEntity(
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
