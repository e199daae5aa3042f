/*
 * Copies rights from a response onto the stored download volume that matches the device ID, the
 * activity's content number and the item's volume number. If no such volume is stored, it returns
 * without writing.
 */
package com.naver.series.viewer.comic

import com.naver.series.download.model.ContentRight
import com.naver.series.home.model.MetaVolumeItem
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.logging.Logger
import retrofit2.Response

internal class RightsUpdateCoroutine(
    private val activity: ComicViewerActivity,
    private val item: MetaVolumeItem,
    private val response: Response<*>
) {

    // Copies the rights from the response onto the stored download volume; failures are only logged.
    suspend operator fun invoke() {
        try {
            val deviceId = activity.viewModel.getDeviceId()
            val entity = SeriesDatabase.getInstance().downloadVolumeDao().find(deviceId, contentsNo, volumeNo) ?: return
            // A body that is not a ContentRight throws here and is logged. A null body sets
            // rightEndDate to 0L and clears useType and limitOffline.
            val rights = response.body() as ContentRight?
            entity.rightEndDate = rights?.endDate ?: 0L
            entity.useType = rights?.useType
            entity.limitOffline = rights?.limitOffline
            SeriesDatabase.getInstance().downloadVolumeDao().update(entity)
        } catch (t: Throwable) {
            Logger.instance.logError(t)
        }
    }

    /**
     * contentsNo comes from the activity, while volumeNo comes from the item.
     */
    private val contentsNo: Int get() = activity.contentsNo
    private val volumeNo get() = item.volumeNo
}
