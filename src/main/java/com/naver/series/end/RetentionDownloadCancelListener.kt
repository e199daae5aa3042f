/*
 * Cancel button handler: resumes the suspended caller with Pair(false, false), then dismisses the
 * dialog, which does not fire its cancel listener.
 */
package com.naver.series.end

import android.app.Dialog
import android.view.View
import kotlin.Pair
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class RetentionDownloadCancelListener(
    val continuation: Continuation<Pair<Boolean, Boolean>>,
    val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        continuation.resume(Pair(false, false))
        dialog.dismiss()
    }
}
