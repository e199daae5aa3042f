/*
 * Looks up the download row for the user, the activity's current contents number and the device
 * ID, as a non-suspending function object that can be passed as a lambda.
 */
package com.naver.series.viewer.oldcomic

import com.naver.series.data.model.download.DownloadEntity
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.core.device.id.DeviceIdProvider

private class FindDownloadEntity(
    private val userId: String,
    private val activity: OldComicViewerActivity,
    private val source: DeviceIdProvider
) : () -> DownloadEntity? {
    override fun invoke(): DownloadEntity? {
        return SeriesDatabase.getInstance().downloadDao().findDownload(userId, activity.getContentsNo(), source.deviceId())
    }
}
