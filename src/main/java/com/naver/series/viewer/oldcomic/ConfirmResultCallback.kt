/*
 * Reacts to a confirm dialog's answer by resetting the viewer model, then hands the stored result
 * to the activity.
 */
package com.naver.series.viewer.oldcomic

import com.naver.series.common.ui.viewer.ViewerResult

class ConfirmResultCallback(private val activity: OldComicViewerActivity, private val result : ViewerResult) : (Boolean?) -> Unit {
	override fun invoke(confirmed: Boolean?) {
		// A null answer counts the same as false, so the reset is skipped.
		if (confirmed == true) {
			activity.viewerViewModel.reset()
		}

		activity.handleResult(result.value)
	}
}
