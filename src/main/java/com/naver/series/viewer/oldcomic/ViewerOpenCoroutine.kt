/*
 * Opens a volume once rights are confirmed. Without rights for the download path, it shows the
 * expired message and opens nothing.
 */
package com.naver.series.viewer.oldcomic

import com.nhn.android.nbooks.R
import kotlinx.coroutines.CoroutineScope

class ViewerOpenCoroutine(
    private val activity: OldComicViewerActivity
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (!activity.licenseRepository.checkRights(activity.getDownloadPath())) {
            activity.showMessage(activity.getString(R.string.viewer_expired_rights))
            return
        }

        // When the selection does not ask to move to the read page, volume 0 opens and no read
        // history is saved.
        if (!activity.getSelectionBy().moveToReadPage) {
            activity.openVolume(0)
            return
        }

        // Falls back to 0 when the lookup fails
        val nextVolumeNo = runCatching {
            // The value returned by saving read history is used as the volume number to open.
            activity.viewerReadHistoryRepository.saveReadHistory(
                activity.viewModel.fetchContentsNo(),
                activity.getContentsNo2(),
                activity.getVolumeNo()
            )
        }.getOrNull()
        activity.openVolume(nextVolumeNo ?: 0)
    }
}
