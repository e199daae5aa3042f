/*
 * Function value that dismisses whatever dialog it receives; it keeps no state, so the companion
 * holds one shared instance.
 */
package com.naver.series.viewer.comic

import android.content.DialogInterface

private class DismissDialogAction : (DialogInterface) -> Unit {

    override fun invoke(p1: DialogInterface) {
        dismissDialog(p1)
    }

    fun dismissDialog(it: DialogInterface) {
        it.dismiss()
    }

    companion object {
        val instance = DismissDialogAction()
    }
}
