/*
 * Resumes the waiting coroutine with false on any click, ignoring the dialog and which-button
 * arguments.
 */
package com.naver.series.viewer.oldcomic

import android.content.DialogInterface
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class NegativeClickListener(private val continuation: Continuation<Boolean>) : DialogInterface.OnClickListener {
	override fun onClick(dialog: DialogInterface?, which: Int) {
		continuation.resume(false)
	}
}
