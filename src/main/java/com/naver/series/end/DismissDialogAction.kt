/*
 * A stateless callback that dismisses whatever dialog it is given.
 */
package com.naver.series.end

import android.content.DialogInterface

object DismissDialogAction : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
