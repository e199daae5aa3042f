/*
 * Decides which page the viewer opens after it checks the stored rights for the activity's
 * download path. If no rights are held, it shows the expired-rights message and opens no page.
 * Otherwise it opens page 0, unless the volume selection asks to move to the read page.
 */
package com.naver.series.viewer.comic

import com.nhn.android.nbooks.R

internal class RightsCheckCoroutine(private val context: ComicViewerActivity) {

    suspend operator fun invoke() {
        if (context.licenseRepository.hasRights(downloadPath).not()) {
            val message = context.getString(R.string.viewer_expired_rights)
            context.showMessage(message)
            return
        }

        // When moveToReadPage is false, the read-history lookup is skipped entirely.
        if (selection.moveToReadPage.not()) {
            context.openPageOf(0)
            return
        }

        // Falls back to the first page when the last read page can't be loaded.
        val lastReadPosition = runCatching {
            context.viewerReadHistoryRepository.getLastReadPage(
                context.viewModel.getDeviceId(),
                contentsNo,
                volumeNo
            )
        }.getOrDefault(0) ?: 0

        context.openPageOf(lastReadPosition)
    }

    /**
     * These getters read the activity again on each access, so they reflect its state at that
     * moment.
     */
    private val contentsNo get() = context.contentsNo
    private val volumeNo get() = context.volumeNo
    private val downloadPath get() = context.downloadPath
    private val selection get() = context.volumeSelection
}
