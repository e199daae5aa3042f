/*
 * Resumes the waiting coroutine with true on any click; the dialog and which-button arguments both
 * go unused.
 */
package com.naver.series.viewer.oldcomic

import android.content.DialogInterface
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PositiveClickListener ( private val continuation: Continuation<Boolean>) : DialogInterface.OnClickListener {
	override fun onClick(dialog: DialogInterface?, which: Int) {
		continuation.resume(true)
	}
}
