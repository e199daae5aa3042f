/*
 * Dialog callback that closes the viewer activity; the dialog it receives is ignored and only the
 * activity is finished.
 */
package com.naver.series.viewer.oldcomic

import android.content.DialogInterface

private class FinishOnDismiss(private val activity: OldComicViewerActivity) : (DialogInterface) -> Unit {
    override fun invoke(p1: DialogInterface) {
        finishOnDismiss(p1)
    }

    private fun finishOnDismiss(dialog: DialogInterface) {
        activity.finish()
    }
}
