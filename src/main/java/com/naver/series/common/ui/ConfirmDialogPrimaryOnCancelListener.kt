/*
 * Cancel listener for a coroutine-backed dialog. A back press or outside-touch cancel resumes the
 * assigned continuation with DialogResult.Cancel unless it has already completed, and then
 * dismisses the dialog.
 */
package com.naver.series.common.ui

import android.content.DialogInterface
import com.naver.series.extension.android.ui.DialogResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class ConfirmDialogPrimaryOnCancelListener : DialogInterface.OnCancelListener {
    lateinit var continuation: CancellableContinuation<DialogResult>

    override fun onCancel(dialog: DialogInterface) {
        if (continuation.isActive) {
            continuation.resume(DialogResult.Cancel)
        }

        dialog.dismiss()
    }
}
