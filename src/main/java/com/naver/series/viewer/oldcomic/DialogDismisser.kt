/*
 * A stateless singleton callback that dismisses whatever dialog is passed to it and holds no
 * references.
 */
package com.naver.series.viewer.oldcomic

import android.content.DialogInterface

private object DialogDismisser : (DialogInterface) -> Unit {
    override fun invoke(p1: DialogInterface) {
        dismissDialog(p1)
    }

    private fun dismissDialog(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
