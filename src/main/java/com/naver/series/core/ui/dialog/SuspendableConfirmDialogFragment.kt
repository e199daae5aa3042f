/*
 * DialogFragment version of the awaitable confirm dialog. showAndAwait shows the fragment and
 * suspends until dismiss resumes with OK after confirm, Cancel after onCancel, or Dismiss
 * otherwise. If the manager has already saved its state, it returns Cancel immediately.
 */
package com.naver.series.core.ui.dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.naver.series.extension.android.ui.DialogResult
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

abstract class SuspendableConfirmDialogFragment : DialogFragment() {
    private var continuation: CancellableContinuation<DialogResult>? = null
    private var result: DialogResult? = null

    fun confirm() {
        result = DialogResult.OK
        dismiss()
    }

    /**
     * When manager.isStateSaved is true, returns Cancel without showing anything.
     */
    suspend fun showAndAwait(manager: FragmentManager, tag: String?) = when (manager.isStateSaved) {
        true -> DialogResult.Cancel
        false -> suspendCancellableCoroutine<DialogResult> { cont ->
            continuation = cont
            show(manager, tag)
        }
    }

    /**
     * The try covers both the resume and super.dismiss. If either throws, the fragment is removed
     * with commitAllowingStateLoss, and let turns the whole expression into Unit.
     */
    override fun dismiss() = try {
        continuation?.also {
            it.takeIf {
                it.isActive
            }?.also { active ->
                active.resume(result ?: DialogResult.Dismiss)
                continuation = null
            }
        }
        super.dismiss()
    } catch (th: Throwable) {
        // Dismissing failed, so remove the fragment through a transaction instead
        val ft = parentFragmentManager.beginTransaction()
        ft.setReorderingAllowed(true)
        ft.remove(this)
        ft.commitAllowingStateLoss()
    }.let { Unit }

    /**
     * Records Cancel before dismissing, so the awaiting caller receives Cancel rather than
     * Dismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        result = DialogResult.Cancel
        dismiss()
    }
}
