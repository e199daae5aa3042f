/*
 * Opens a volume of the current contents, unless its download record says it finished but the file
 * no longer exists; in that case a confirm dialog is shown instead.
 */
package com.naver.series.viewer.novel

import com.naver.series.R
import com.naver.series.auth.SLoginManager
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.extension.withIO
import com.naver.series.home.model.MetaVolumeItem
import com.naver.series.recommend.getUserIdOrEmpty
import com.naver.series.repository.database.SeriesDatabase

internal suspend fun NovelViewerActivity.openVolumeIfDownloaded(volume: MetaVolumeItem) {
    // The lookup key is the user id, or the empty-string fallback, plus the contents number and
    // volume number.
    val volumeDownload = withIO {
        SeriesDatabase.getInstance().downloadDao().getDownload(
            SLoginManager.getUserIdOrEmptyString(),
            contentsNo,
            volume.volumeNo
        )
    }
    // A missing record counts as not downloaded and falls through to opening the content.
    if (volumeDownload?.isCompletedButNotExist() == true) {
        AlertDialogHelper.showConfirmDialog(
            this,
            R.string.download_file_deleted_network_disconnected_message
        ) { it.dismiss() }
    } else {
        openContent(contentsNo, volume.volumeNo)
    }
}
