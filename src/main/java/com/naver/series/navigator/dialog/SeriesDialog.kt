/*
 * Wraps a Dialog so that dismiss acts only while it is showing, and show runs only when it is
 * hidden and its unwrapped activity passes isActivityAlive.
 */
package com.naver.series.navigator.dialog

import android.app.Dialog
import com.naver.series.extension.android.isActivityAlive
import com.naver.series.extension.android.unwrapActivity

class SeriesDialog internal constructor(private val dialog: Dialog) {
    fun dismiss() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun show() {
        val activity = dialog.context.unwrapActivity()
        if (activity.isActivityAlive() && !dialog.isShowing) {
            dialog.show()
        }
    }
}
