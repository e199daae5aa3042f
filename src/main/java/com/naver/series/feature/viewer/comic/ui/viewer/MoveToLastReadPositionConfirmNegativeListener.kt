/*
 * Resumes a waiting Boolean continuation with false when the dialog's negative button is clicked;
 * the button index is ignored.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import android.content.DialogInterface

import kotlinx.coroutines.CancellableContinuation

internal class MoveToLastReadPositionConfirmNegativeListener(
    private val continuation: CancellableContinuation<Boolean>
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        // Skips resuming once the continuation has already completed or been cancelled.
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(false))
        }
    }
}
