/*
 * Resumes a waiting Boolean continuation with true when the dialog's positive button is clicked;
 * the button index is ignored.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import android.content.DialogInterface

import kotlinx.coroutines.CancellableContinuation

internal class MoveToLastReadPositionConfirmPositiveListener(
    private val continuation: CancellableContinuation<Boolean>
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        // After the first resume isActive turns false, so repeated clicks leave the result
        // unchanged.
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(true))
        }
    }
}
