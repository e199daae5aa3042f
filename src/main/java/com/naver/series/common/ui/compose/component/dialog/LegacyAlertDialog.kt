/*
 * Lets Compose drive a View-based AppCompat AlertDialog. The effect builds and shows the dialog
 * while show is true, and dismisses it when show or context changes or the composable leaves.
 */
package com.naver.series.common.ui.compose.component.dialog

import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

@Composable
fun LegacyAlertDialog(
    show: Boolean,
    message: String,
    positiveText: String,
    negativeText: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    val context = LocalContext.current
    // Only show and context are keys, so new message, texts or callbacks do not rebuild a dialog
    // that is already open.
    DisposableEffect(show, context) {
        var dialog: AlertDialog? = null

        if (show) {
            dialog = AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positiveText) { di, _ ->
                    onConfirm()
                    di.dismiss()
                }
                .setNegativeButton(negativeText) { di, _ ->
                    onCancel()
                    di.dismiss()
                }
                .setOnCancelListener {
                    // A back press or outside touch cancels the dialog, which reports through
                    // onCancel like the negative button.
                    onCancel()
                }
                .create()
            dialog.show()
        }

        onDispose {
            dialog?.dismiss()
            dialog = null
        }
    }
}
