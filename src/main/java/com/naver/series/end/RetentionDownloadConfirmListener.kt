/*
 * Confirm button handler: resumes the suspended caller with true plus the
 * retentionDownloadContainFree checkbox state, then dismisses the dialog.
 */
package com.naver.series.end

import android.app.Dialog
import android.view.View
import com.naver.series.databinding.EndRetentionDownloadDialogBinding
import kotlin.Pair
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class RetentionDownloadConfirmListener(
    val continuation: Continuation<Pair<Boolean, Boolean>>,
    val binding: EndRetentionDownloadDialogBinding,
    val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The checkbox is read at click time, so the second value is its final state; a
        // Continuation may be resumed only once.
        continuation.resume(Pair(true, binding.retentionDownloadContainFree.isChecked))
        dialog.dismiss()
    }
}
