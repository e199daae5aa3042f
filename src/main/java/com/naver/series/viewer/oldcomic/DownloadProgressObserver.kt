/*
 * Starts the DRM download when the download state is Ready, then closes the progress dialog. If
 * this is the first open, it also ends the activity.
 */
package com.naver.series.viewer.oldcomic

import com.naver.series.common.download.DrmDownloadService
import com.naver.series.extension.dismissSafely
import download.DownloadState
import kotlinx.coroutines.CoroutineScope

class DownloadProgressObserver(private val activity: OldComicViewerActivity) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		(activity.downloadViewModel.state.value as? DownloadState.Ready)?.let {
			DrmDownloadService.startDownload(activity, it.title, it.url, DownloadCompleteAction(activity))
		}
		activity.downloadProgressDialog.dismissSafely()

		// The activity is finished even while a download has just been started.
		if (activity.isFirstOpen) {
			activity.finish()
		}
	}
}
