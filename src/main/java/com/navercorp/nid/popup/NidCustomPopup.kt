package com.navercorp.nid.popup

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.annotation.StringRes

/**
 * The SDK's confirm popup: a content view with a positive and a negative button. Each button runs
 * its action and closes the popup.
 */
class NidCustomPopup private constructor(private val dialog: AlertDialog) {

    fun setView(view: View) = dialog.setView(view)

    /** Descriptions read by screen readers for the two buttons. */
    fun setButtonDescription(positive: String, negative: String) {
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.contentDescription = positive
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.contentDescription = negative
        }
    }

    fun show(cancelable: Boolean) {
        dialog.setCancelable(cancelable)
        dialog.show()
    }

    fun dismiss() = dialog.dismiss()

    class Builder(private val context: Context) {
        private val builder = AlertDialog.Builder(context)

        fun setPositiveButton(@StringRes textId: Int, action: () -> Unit) = apply {
            builder.setPositiveButton(textId) { _, _ -> action() }
        }

        fun setNegativeButton(@StringRes textId: Int, action: () -> Unit) = apply {
            builder.setNegativeButton(textId) { _, _ -> action() }
        }

        fun build() = NidCustomPopup(builder.create())
    }
}
