/*
 * Turns a domain DownloadState into the partial update row written while a download runs, holding
 * its progress, file path, status name and failure cause.
 */
package com.naver.series.data.mapper.download

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.download.InProgressDownloadUpdateEntity
import com.naver.series.domain.model.download.DownloadState
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class InProgressDownloadEntityMapper @Inject constructor() :
    Mapper<DownloadState, InProgressDownloadUpdateEntity> {
    /**
     * downloadLength and contentLength are copied as given, so progress is their ratio, for
     * example 512 of 2048 bytes. failureMessage is not included in this update, and a null
     * failureCause stays null.
     */
    override fun map(source: DownloadState): InProgressDownloadUpdateEntity {
        return InProgressDownloadUpdateEntity(
            contentsNo = source.contentsNo,
            volumeNo = source.volumeNo,
            userId = source.userId,
            downloadLength = source.downloadLength,
            contentLength = source.contentLength,
            status = source.status.name,
            path = source.path,
            failureCause = source.failureCause?.name
        )
    }
}
