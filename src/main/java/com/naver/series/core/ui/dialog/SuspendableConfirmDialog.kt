/*
 * Lets a coroutine await a dialog's outcome. showAndAwait stores the continuation and suspends,
 * and dismiss resumes it with the result recorded earlier: OK from confirm, Cancel from cancel, or
 * Dismiss when nothing was recorded. Cancelling the awaiting coroutine dismisses the dialog.
 */
package com.naver.series.core.ui.dialog

import android.app.Dialog
import android.content.Context
import com.naver.series.extension.android.ui.DialogResult
import com.naver.series.extension.android.ui.showDialogSafely
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

open class SuspendableConfirmDialog constructor(context: Context, styleResId: Int = 0) : Dialog(context, styleResId) {
    private var continuation: CancellableContinuation<DialogResult>? = null
    private var result: DialogResult? = null

    fun confirm() {
        result = DialogResult.OK
        dismiss()
    }

    suspend fun showAndAwait() = suspendCancellableCoroutine<DialogResult> { cont ->
        continuation = cont
        cont.invokeOnCancellation { dismiss() }
        showDialogSafely()
    }

    override fun cancel() {
        result = DialogResult.Cancel
        super.cancel()
    }

    /**
     * The continuation is cleared after resuming, so a repeated dismiss never resumes it twice.
     */
    override fun dismiss() {
        continuation?.also {
            it.takeIf {
                it.isActive
            }?.also { active ->
                active.resume(result ?: DialogResult.Dismiss)
                continuation = null
            }
        }
        super.dismiss()
    }
}
