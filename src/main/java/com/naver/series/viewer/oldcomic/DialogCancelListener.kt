/*
 * Resumes the waiting coroutine with false when the dialog is cancelled, so a cancel reads as a
 * refusal.
 */
package com.naver.series.viewer.oldcomic

import android.content.DialogInterface
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DialogCancelListener(private val continuation: Continuation<Boolean>) : DialogInterface.OnCancelListener {
	override fun onCancel(dialog: DialogInterface) {
		// A second resume of the same continuation throws.
		continuation.resume(false)
	}
}
