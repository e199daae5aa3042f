/*
 * Dismisses whatever dialog it is given, so it can be passed wherever a dialog callback function
 * is expected.
 */
package com.naver.series.viewer.comic

import android.content.DialogInterface

internal object DialogDismissHandler : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        onDismissRequested(dialog)
    }

    private fun onDismissRequested(it: DialogInterface) {
        it.dismiss()
    }
}
