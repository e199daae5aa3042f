/*
 * Forwards a finished download to the activity's download view model.
 */
package com.naver.series.viewer.oldcomic

class DownloadCompleteAction(private val activity: OldComicViewerActivity) : () -> Unit {
	override fun invoke() {
		activity.downloadViewModel.onDownloadComplete()
	}
}
