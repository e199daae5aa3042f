/*
 * Cancel listener that resumes the suspended move-to-page prompt with false when the dialog is
 * cancelled.
 */
package com.naver.series.viewer.novel

import android.content.DialogInterface
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class MoveToPageCancelListener(private val continuation: Continuation<Boolean>) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        continuation.resume(false)
    }
}
