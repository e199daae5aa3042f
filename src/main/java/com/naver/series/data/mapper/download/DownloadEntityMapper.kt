/*
 * Converts a domain DownloadState into a DownloadEntity for the database, copying progress and
 * identity fields directly.
 */
package com.naver.series.data.mapper.download

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.download.DownloadEntity
import com.naver.series.domain.model.download.DownloadState
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadEntityMapper @Inject constructor() : Mapper<DownloadState, DownloadEntity> {
    override fun map(source: DownloadState): DownloadEntity = source.run {
        return DownloadEntity(
            userId = userId,
            contentsNo = contentsNo,
            volumeNo = volumeNo,
            path = path,
            downloadLength = downloadLength,
            contentLength = contentLength,
            status = status.name,
            drmType = drmType.name,
            reqId = reqId,
            downloadSeq = downloadSeq,
            storage = storage,
            timestamp = timestamp,
            failureCause = failureCause?.name,
            failureMessage = failureMessage
        )
    }
}
