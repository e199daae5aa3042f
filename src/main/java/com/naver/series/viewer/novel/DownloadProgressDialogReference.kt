package com.naver.series.viewer.novel

import android.app.Dialog

// Mutable reference to the activity's download progress dialog.
internal class DownloadProgressDialogReference(val activity: NovelViewerActivity) {
    /**
     * Reads and writes go straight to the activity field, so nothing is cached here.
     */
    fun get() = activity.downloadProgressDialog
    fun set(dialog: Dialog) { activity.downloadProgressDialog = dialog }
}
