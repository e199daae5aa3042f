/*
 * Resumes a waiting coroutine with false when its dialog button is clicked, the opposite of the
 * listener that resumes with true.
 */
package com.naver.series.viewer.ui.novel

import android.content.DialogInterface
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class DismissDialogListener(
    private val continuation: Continuation<Boolean>
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        continuation.resume(false)
    }

}
