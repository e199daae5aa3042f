/*
 * A stateless singleton callback that dismisses whichever dialog it is handed.
 */
package com.naver.series.viewer.oldcomic

import android.content.DialogInterface

object DialogDismissAction : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
