/*
 * Restarts a single volume download by clearing the current user's prior record, then requesting
 * and observing new download work.
 */
package com.naver.series.end

import com.naver.series.auth.SLoginManager
import com.naver.series.end.model.VolumeModelVO

suspend fun NormalContentsEndFragment.startVolumeDownload(
    contentsNo: Int,
    volumeNo: Int,
    volumeModel: VolumeModelVO,
    openViewer: Boolean
) {
    val userId: String = SLoginManager.getUserIdOrEmptyString()
    // The old record is removed before the new download is requested and observed.
    removeDownload(userId, contentsNo, volumeNo)
    observeDownload(endDownloadViewModel.downloadVolume(volumeModel, openViewer))
}
