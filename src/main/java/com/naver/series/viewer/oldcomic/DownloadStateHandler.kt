/*
 * Reacts to download info for a volume. If the entity is already downloaded, the download starts
 * at once for the request path. Otherwise a network check runs first, and its outcome goes back to
 * the activity.
 */
package com.naver.series.viewer.oldcomic

import com.naver.series.data.model.download.DownloadEntity
import com.naver.series.domain.model.download.DownloadRequest
import downloadinfo.DownloadInfo
import downloadstate.DownloadStateChecker

class DownloadStateHandler(
    private val entity: DownloadEntity,
    private val activity: OldComicViewerActivity,
    private val request: DownloadRequest
) {
    fun onDownloadInfo(info: DownloadInfo) {
        if (DownloadStateChecker.isDownloaded(entity)) {
            activity.startDownload(
                activity.getContentsNo2(),
                request.path
            )
        } else {
            activity.downloadNetworkUtils.check(
                activity,
                {
                    // A null or false result skips the tracker reset, and onDownloadCheckResult
                    // still runs with the request path.
                    if (it == true) {
                        activity.getDownloadStatusTracker().reset()
                    }
                    activity.onDownloadCheckResult(request.path)
                }
            )
        }
    }
}
