/*
 * Handles taps that open a volume. It passes the volume and the downloadAndShow flag to
 * clickAction, then logs at most one event chosen from the download state.
 */
package com.naver.series.end.presenter

import android.view.View
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.download.model.Download
import com.naver.series.download.model.DownloadStatus
import com.naver.series.end.model.VolumeModelVO

class VolumeItemPresenter(
    private val clickAction: (volume: VolumeModelVO, downloadAndShow: Boolean) -> Unit,
) {

    fun onClickOpenVolume(
        button: View,
        volume: VolumeModelVO?,
        download: Download?,
        downloadAndShow: Boolean
    ) {
        // A null volume does nothing: there is no callback and no log.
        if (volume != null) {
            clickAction.invoke(volume, downloadAndShow)

            // All three events require a free volume with a non-null availableRight. A complete
            // download logs "Viewing" or "DownViewing" depending on the flag. No download at all
            // logs "Down" whatever the flag. Any other status logs nothing.
            if (download?.status == DownloadStatus.COMPLETE && volume.free && volume.availableRight != null && downloadAndShow) {
                NdsEventLogger.eventOnCurrentScreen("Viewing")
            } else if (download?.status == DownloadStatus.COMPLETE && volume.free && volume.availableRight != null && !downloadAndShow) {
                NdsEventLogger.eventOnCurrentScreen("DownViewing")
            } else if (download == null && volume.free && volume.availableRight != null) {
                NdsEventLogger.eventOnCurrentScreen("Down")
            }
        }
    }
}
