/*
 * Resumes a waiting coroutine with true when the dialog button it is attached to is clicked,
 * turning the click into a suspend result.
 */
package com.naver.series.viewer.ui.novel

import android.content.DialogInterface
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ConfirmDialogListener (private val continuation: Continuation<Boolean>) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        continuation.resume(true)
    }

}
