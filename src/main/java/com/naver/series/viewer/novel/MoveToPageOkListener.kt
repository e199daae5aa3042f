/*
 * Dialog button listener that resumes the suspended move-to-page prompt with true, meaning the
 * move was confirmed.
 */
package com.naver.series.viewer.novel

import android.content.DialogInterface
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class MoveToPageOkListener(private val continuation: Continuation<Boolean>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        continuation.resume(true)
    }
}
