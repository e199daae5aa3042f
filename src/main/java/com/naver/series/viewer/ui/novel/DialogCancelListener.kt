/*
 * Resumes a waiting coroutine with false when its dialog is cancelled, the same result the dismiss
 * button listener gives.
 */
package com.naver.series.viewer.ui.novel

import android.content.DialogInterface
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class DialogCancelListener(private val continuation: Continuation<Boolean>) : DialogInterface.OnCancelListener {

    override fun onCancel(di: DialogInterface?) {
        continuation.resume(false)
    }

}
