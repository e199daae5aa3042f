/*
 * Click listener for the secondary button. It resumes its continuation with DialogResult.Cancel,
 * skips the resume when an earlier event already completed it, and always dismisses the dialog.
 */
package com.naver.series.common.ui

import android.content.DialogInterface
import com.naver.series.extension.android.ui.DialogResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class ConfirmDialogSecondaryOnClickListener : DialogInterface.OnClickListener {
    /**
     * Must be assigned before use.
     */
    lateinit var continuation: CancellableContinuation<DialogResult>

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The isActive check prevents a second resume, which would throw.
        if (continuation.isActive) {
            continuation.resume(DialogResult.Cancel)
        }

        dialog.dismiss()
    }
}
