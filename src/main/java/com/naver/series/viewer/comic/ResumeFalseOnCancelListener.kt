/*
 * Resumes the suspended Boolean caller with false when the dialog is cancelled, so cancelling
 * reads the same as a negative answer.
 */
package com.naver.series.viewer.comic

import android.content.DialogInterface

import kotlin.Result
import kotlin.coroutines.Continuation

private class ResumeFalseOnCancelListener(private val continuation: Continuation<Boolean>) : DialogInterface.OnCancelListener {

    override fun onCancel(di: DialogInterface) {
        continuation.resumeWith(Result.success(false))
    }
}
