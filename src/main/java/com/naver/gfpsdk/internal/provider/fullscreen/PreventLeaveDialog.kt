/*
 * Shows PreventLeaveDialogView in a fullscreen-themed dialog. The view fades in when the dialog is
 * shown, and the dialog closes on the negative button or on back press.
 */
package com.naver.gfpsdk.internal.provider.fullscreen

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import gi.Navigator

internal class PreventLeaveDialog(context: Context) :
    Dialog(context, Navigator.FullscreenDialogTheme) {
    private val view = PreventLeaveDialogView(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view)
        setCancelable(true)
        view.setCloseClickListener {
            dismiss()
        }
        // Starts fully transparent so that show() can fade it in from zero.
        view.alpha = 0F
    }

    override fun show() {
        super.show()
        view.startAnimation()
    }

    internal fun setPositiveButtonClickListener(listener: View.OnClickListener) {
        view.setOnClickListener(listener)
    }
}
