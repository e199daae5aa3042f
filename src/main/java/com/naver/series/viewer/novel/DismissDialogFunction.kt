/*
 * Single shared function object that dismisses the dialog passed in.
 */
package com.naver.series.viewer.novel

import android.content.DialogInterface

private object DismissDialogFunction : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        it.dismiss()
    }
}
