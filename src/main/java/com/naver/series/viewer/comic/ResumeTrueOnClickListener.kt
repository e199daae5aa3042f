/*
 * Click listener that resumes the suspended caller with true whichever button index was pressed,
 * the positive counterpart of ResumeFalseOnClickListener.
 */
package com.naver.series.viewer.comic

import android.content.DialogInterface

import kotlin.Result
import kotlin.coroutines.Continuation

private class ResumeTrueOnClickListener(private val continuation: Continuation<Boolean>) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        continuation.resumeWith(Result.success(true))
    }
}
