/*
 * Mirrors a download's percentage into the progress bar and its label; at exactly 100 it closes
 * the dialog and has eBookViewerStarter open the book, with showErrorDialog and finish as
 * callbacks.
 */
package com.naver.series.viewer

import android.app.Dialog
import com.naver.series.R
import com.naver.series.common.download.DownloadProgress
import com.naver.series.common.ui.databinding.LayoutDownloadProgressBinding

internal fun ViewerSchemeProxyActivity.handleDownloadProgress(
    progress: DownloadProgress,
    viewBinding: LayoutDownloadProgressBinding?,
    dialog: Dialog,
    eBookId: Int,
    isPreview: Boolean
) {
    // A null binding skips both view updates, but the 100 check below still runs.
    viewBinding?.progressBarDownload?.progress = progress.percentage
    viewBinding?.textViewDownloadProgress?.text = getString(
        R.string.percentage_with_value, progress.percentage
    )
    if (progress.percentage == 100) {
        dialog.dismiss()
        eBookViewerStarter.open(
            this, eBookId, isPreview, clearTask = true, ::showErrorDialog, ::finish
        )
    }
}
