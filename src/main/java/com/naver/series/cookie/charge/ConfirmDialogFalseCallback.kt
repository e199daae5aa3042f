/*
 * Resumes a suspended confirmation wait with false when the dialog calls back, whichever dialog
 * that is. A continuation may be resumed only once.
 */
package com.naver.series.cookie.charge

import android.content.DialogInterface
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ConfirmDialogFalseCallback(
    private val continuation: Continuation<Boolean>
) : (DialogInterface) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") dialog: DialogInterface) {
        continuation.resume(false)
    }
}
