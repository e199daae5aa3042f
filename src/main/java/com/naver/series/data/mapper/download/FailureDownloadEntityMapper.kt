/*
 * Turns a domain DownloadState into the partial update row used to record a failed download. The
 * enums are stored as their constant names.
 */
package com.naver.series.data.mapper.download

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.download.FailureDownloadUpdateEntity
import com.naver.series.domain.model.download.DownloadState
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class FailureDownloadEntityMapper @Inject constructor() :
    Mapper<DownloadState, FailureDownloadUpdateEntity> {

    /**
     * A null failureCause stays null through the safe call. Progress fields and the path are not
     * part of this update, so only the status and failure columns are written.
     */
    override fun map(source: DownloadState): FailureDownloadUpdateEntity {
        return FailureDownloadUpdateEntity(
            contentsNo = source.contentsNo,
            volumeNo = source.volumeNo,
            userId = source.userId,
            status = source.status.name,
            failureCause = source.failureCause?.name,
            failureMessage = source.failureMessage,
        )
    }
}
