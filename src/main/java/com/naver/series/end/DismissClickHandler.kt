/*
 * Click callback that dismisses the captured dialog, whichever view was clicked.
 */
package com.naver.series.end

import android.app.Dialog
import android.view.View

internal class DismissClickHandler(private val dialog: Dialog) : Function1<View, Unit> {
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
