/*
 * Resumes a waiting Boolean continuation with false when the dialog is cancelled, so cancelling
 * gives the same result as declining.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import android.content.DialogInterface

import kotlinx.coroutines.CancellableContinuation

internal class MoveToLastReadPositionConfirmCancelListener(
    private val continuation: CancellableContinuation<Boolean>
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialogInterface: DialogInterface) {
        // Skips resuming once the continuation has already completed or been cancelled, avoiding a
        // second resume.
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(false))
        }
    }
}
