/*
 * Click listener that resumes its continuation with DialogResult.OK if it is still active, then
 * dismisses the dialog. The continuation must be set before any click, or reading it throws
 * UninitializedPropertyAccessException.
 */
package com.naver.series.common.ui

import android.content.DialogInterface
import com.naver.series.extension.android.ui.DialogResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class ConfirmDialogPrimaryOnClickListener : DialogInterface.OnClickListener {
    lateinit var continuation: CancellableContinuation<DialogResult>

    override fun onClick(dialog: DialogInterface, which: Int) {
        if (continuation.isActive) {
            continuation.resume(DialogResult.OK)
        }

        dialog.dismiss()
    }
}
