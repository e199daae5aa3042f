/*
 * A Dialog whose suspendShow suspends until the dialog closes and returns how it closed. cancel
 * records Cancel and confirm records OK before the dialog goes away. dismiss resumes the waiting
 * coroutine with the recorded result, or with Dismiss if none was set.
 */
package com.naver.series.common.ui

import android.app.Dialog
import android.content.Context

import com.naver.series.extension.showSafe

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

open class SuspendableConfirmDialog(
    context: Context,
    themeResId: Int = 0
) : Dialog(context, themeResId) {
    private var continuation: CancellableContinuation<in DialogResult>? = null
    private var result: DialogResult? = null

    override fun cancel() {
        result = DialogResult.Cancel
        super.cancel()
    }

    fun confirm() {
        result = DialogResult.OK
        dismiss()
    }

    override fun dismiss() {
        // Only an active continuation is resumed, and it is then cleared, so repeated dismiss
        // calls resume once.
        continuation?.takeIf { it.isActive }?.let {
            it.resumeWith(Result.success(result ?: DialogResult.Dismiss))
            continuation = null
        }

        super.dismiss()
    }

    suspend fun suspendShow(): DialogResult = suspendCancellableCoroutine {
        continuation = it
        // Cancelling the waiting coroutine dismisses the dialog; because the continuation is no
        // longer active, it is not resumed.
        it.invokeOnCancellation { dismiss() }

        showSafe()
    }
}
