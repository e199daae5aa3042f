/*
 * Assembles a domain DownloadRequest from an entity that pairs one download request with its list
 * of volume download rows. The request fields are copied directly, and the volume rows become the
 * request's per-volume state list.
 */
package com.naver.series.data.mapper.download

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.download.DownloadRequestVolumeListEntity
import com.naver.series.domain.model.download.DownloadRequest
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadRequestMapper @Inject constructor(
    private val downloadStateMapper: DownloadStateMapper,
) : Mapper<DownloadRequestVolumeListEntity, DownloadRequest> {

    override fun map(downloadRequestVolumeList: DownloadRequestVolumeListEntity): DownloadRequest =
        downloadRequestVolumeList.run {
            DownloadRequest(
                id = downloadRequest.id,
                userId = downloadRequest.userId,
                timestamp = downloadRequest.timestamp,
                contentsNo = downloadRequest.contentsNo,
                completed = downloadRequest.completed,
                paused = downloadRequest.paused,
                downloadVolumeStateList = downloadVolumeList.map(downloadStateMapper::map)
            )
        }
}
