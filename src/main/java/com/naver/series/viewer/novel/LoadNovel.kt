/*
 * Opens a volume from a finished download or prepares a fresh one. The download record is read on
 * the IO dispatcher; if it is complete, initViewer runs, otherwise contents metadata is fetched,
 * the right is checked and the old record deleted, then the volume downloads again unless its file
 * is gone and the network is down.
 */
package com.naver.series.viewer.novel

import com.naver.series.R
import com.naver.series.common.network.SystemNetworkState
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.download.model.isCompleted
import com.naver.series.extension.getApiResultOrThrow
import com.naver.series.home.model.ContentsList
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.repository.remote.SeriesApiRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NovelViewerActivity.loadNovel(userId: String?, requiredRightUpdate: Boolean) {
    val userIdOrEmpty = userId ?: ""
    val download = withContext(Dispatchers.IO) {
        SeriesDatabase.getInstance().downloadDao().getDownload(userIdOrEmpty, contentsNo, volumeNo)
    }

    if (download.isCompleted()) {
        initViewer(requiredRightUpdate)
    } else {
        // Keeps only the first entry of the single-item request; an empty list or a failed result
        // throws out of this function.
        contents = withContext(Dispatchers.IO) {
            SeriesApiRepository.service.getContentsList(
                listOf(
                    contentsNo
                )
            ).execute()
        }.getApiResultOrThrow<ContentsList>().contentsList[0].data

        // Runs before the delete, so a failed right check leaves the stored record in place.
        withContext(Dispatchers.IO) {
            SeriesApiRepository.service.checkRight(contentsNo, volumeNo).execute()
        }.getApiResultOrThrow()

        withContext(Dispatchers.IO) {
            SeriesDatabase.getInstance().downloadDao().delete(userIdOrEmpty, contentsNo, volumeNo)
        }

        if (download != null && download.isCompletedButNotExist() && !SystemNetworkState.isConnectedInTime()) {
            loadingManager?.dismiss()
            AlertDialogHelper.showConfirmDialog(
                this,
                R.string.download_file_deleted_network_disconnected_message
            ) {
                finish()
            }
        } else {
            download(volumeNo)
        }
    }
}
