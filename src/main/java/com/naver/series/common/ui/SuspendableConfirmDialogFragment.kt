/*
 * The DialogFragment counterpart: suspendShow shows the fragment and suspends until dismiss
 * resumes the coroutine. It resumes with OK after confirm, Cancel after onCancel, or Dismiss
 * otherwise.
 */
package com.naver.series.common.ui

import android.content.DialogInterface

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class SuspendableConfirmDialogFragment : DialogFragment() {
    private var continuation: CancellableContinuation<in DialogResult>? = null
    private var result: DialogResult? = null

    fun confirm() {
        result = DialogResult.OK
        dismiss()
    }

    override fun dismiss() {
        continuation?.takeIf { it.isActive }?.let {
            it.resumeWith(Result.success(result ?: DialogResult.Dismiss))
            continuation = null
        }

        super.dismiss()
    }

    /**
     * Cancel is routed through dismiss, so the waiting coroutine receives Cancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        result = DialogResult.Cancel
        dismiss()
    }

    suspend fun suspendShow(manager: FragmentManager, tag: String?): DialogResult = suspendCancellableCoroutine {
        // No cancellation handler is registered, so cancelling the waiting coroutine leaves the
        // fragment shown.
        continuation = it

        show(manager, tag)
    }
}
