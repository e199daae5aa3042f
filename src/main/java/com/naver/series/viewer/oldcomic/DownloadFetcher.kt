/*
 * Queries the shared database for the download that matches the user, the activity's current
 * contents number and this device's ID; the result may be null.
 */
package com.naver.series.viewer.oldcomic

import com.naver.series.data.model.download.DownloadEntity
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.core.device.id.DeviceIdProvider

private class DownloadFetcher(
    private val userId: String,
    private val activity: OldComicViewerActivity,
    private val source: DeviceIdProvider
) {
    suspend fun fetch(): DownloadEntity? {
        return SeriesDatabase.getInstance().downloadDao().findDownload(userId, activity.getContentsNo(), source.deviceId())
    }
}
