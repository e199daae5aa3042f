/*
 * Dialog callback that finishes the whole viewer activity; the dialog argument is ignored, so any
 * dialog wired here ends the screen.
 */
package com.naver.series.viewer.comic

import android.content.DialogInterface

private class FinishActivityAction(private val activity: ComicViewerActivity) : (DialogInterface) -> Unit {

    override fun invoke(p1: DialogInterface) {
        finishOnDismiss(p1)
    }

    fun finishOnDismiss(it: DialogInterface) {
        activity.finish()
    }
}
