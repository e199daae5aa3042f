/*
 * Builds the domain Download from a stored DownloadEntity. Status, drmType and failureCause are
 * copied without conversion, so they keep the types the entity holds.
 */
package com.naver.series.data.mapper.download

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.download.DownloadEntity
import com.naver.series.domain.model.download.Download
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadMapper @Inject constructor() : Mapper<DownloadEntity, Download> {
    override fun map(source: DownloadEntity): Download = source.run {
        Download(
            userId = userId,
            contentsNo = contentsNo,
            volumeNo = volumeNo,
            path = path,
            downloadLength = downloadLength,
            contentLength = contentLength,
            status = status,
            drmType = drmType,
            reqId = reqId,
            downloadSeq = downloadSeq,
            storage = storage,
            timestamp = timestamp,
            failureCause = failureCause,
            failureMessage = failureMessage,
            cachedIsExist = cachedIsExist,
            isExist = isExist(),
            isCompleted = isCompleted
        )
    }
}
