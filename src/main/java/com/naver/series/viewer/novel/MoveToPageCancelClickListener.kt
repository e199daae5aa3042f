/*
 * Dialog button listener that resumes the suspended move-to-page prompt with false, meaning the
 * move was declined.
 */
package com.naver.series.viewer.novel

import android.content.DialogInterface
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class MoveToPageCancelClickListener(private val continuation: Continuation<Boolean>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        continuation.resume(false)
    }
}
