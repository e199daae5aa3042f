/*
 * Resumes the suspended caller with Pair(false, false) when the dialog is cancelled, such as by
 * back press, matching the cancel button's result.
 */
package com.naver.series.end

import android.content.DialogInterface
import kotlin.Pair
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class RetentionDownloadDismissListener(
    val continuation: Continuation<Pair<Boolean, Boolean>>
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        continuation.resume(Pair(false, false))
    }
}
