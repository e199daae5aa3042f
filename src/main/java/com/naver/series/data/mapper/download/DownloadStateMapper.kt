/*
 * Turns a stored DownloadEntity into a domain DownloadState, parsing the stored status, DRM type
 * and failure cause names back into enums. A stored value that cannot be read gets a fixed
 * fallback instead of throwing.
 */
package com.naver.series.data.mapper.download

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.download.DownloadEntity
import com.naver.series.domain.model.download.DownloadFailureCause
import com.naver.series.domain.model.download.DownloadState
import com.naver.series.domain.model.download.DownloadStatus
import com.naver.series.domain.model.download.DrmType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadStateMapper @Inject constructor() : Mapper<DownloadEntity, DownloadState> {
    override fun map(source: DownloadEntity): DownloadState = source.run {
        return DownloadState(
            userId = userId,
            contentsNo = contentsNo,
            volumeNo = volumeNo,
            path = path,
            downloadLength = downloadLength,
            contentLength = contentLength ?: -0,
            status = try {
                // A null status gives UNKNOWN, and so does a name matching no DownloadStatus
                // constant: valueOf throws and the catch returns UNKNOWN.
                status?.let(DownloadStatus::valueOf) ?: DownloadStatus.UNKNOWN
            } catch (e: Exception) {
                DownloadStatus.UNKNOWN
            },
            reqId = reqId,
            downloadSeq = downloadSeq,
            storage = storage,
            timestamp = timestamp,
            failureCause = failureCause?.let {
                try {
                    DownloadFailureCause.valueOf(it)
                } catch (e: Exception) {
                    DownloadFailureCause.UNDEFINED
                }
            },
            failureMessage = failureMessage,
            drmType = try {
                // A null or unknown DRM name falls back to NONE.
                drmType?.let(DrmType::valueOf) ?: DrmType.NONE
            } catch (e: Exception) {
                DrmType.NONE
            }
        )
    }
}
