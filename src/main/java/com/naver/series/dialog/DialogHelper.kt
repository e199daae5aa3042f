/*
 * Every public function passes its arguments to one of two private builders, message or confirm,
 * which build an AlertDialog on the given context and show it at once. The overloads differ only
 * in which title, text and button labels they pass. No state is kept between calls.
 */
package com.naver.series.dialog

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Message and confirm dialogs of the old screens under the names they call. Message dialogs have one OK button that
 * runs onOk; confirm dialogs run onConfirm on the positive button only. Backing out of a message dialog counts as OK.
 */
object DialogHelper {

    /**
     * A null title or message leaves that part out. Pressing OK dismisses the dialog without
     * cancelling it, so onOk runs once either way, never twice.
     */
    private fun message(context: Context, title: CharSequence?, message: CharSequence?, onOk: (() -> Unit)?) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onOk?.invoke() }
            .setOnCancelListener { onOk?.invoke() }
            .show()
    }

    /**
     * onCancel defaults to a no-op, so the overloads that pass only onConfirm ignore the negative
     * button. There is no cancel listener, so backing out runs neither callback.
     */
    private fun confirm(
        context: Context,
        message: CharSequence?,
        positive: CharSequence,
        negative: CharSequence,
        onConfirm: () -> Unit,
        onCancel: () -> Unit = {},
    ) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(positive) { _, _ -> onConfirm() }
            .setNegativeButton(negative) { _, _ -> onCancel() }
            .show()
    }

    /**
     * Same dialog as the String overload of showMessage.
     */
    fun showAlert(context: Context, message: String?, onOk: (() -> Unit)? = null) = message(context, null, message, onOk)

    fun showMessage(context: Context, message: String?, onOk: (() -> Unit)? = null) = message(context, null, message, onOk)

    /**
     * The resource is resolved when the call is made; an unknown id throws from getString before
     * any dialog is built.
     */
    fun showMessage(context: Context, @StringRes messageRes: Int, onOk: (() -> Unit)? = null) =
        message(context, null, context.getString(messageRes), onOk)

    /**
     * showAlertDialog and showErrorDialog build exactly this same titled dialog.
     */
    fun showMessage(context: Context, title: String?, message: String?, onOk: (() -> Unit)? = null) =
        message(context, title, message, onOk)

    fun showAlertDialog(context: Context, title: String?, message: String?, onOk: (() -> Unit)? = null) =
        message(context, title, message, onOk)

    fun showErrorDialog(context: Context, title: String?, message: String?, onOk: (() -> Unit)? = null) =
        message(context, title, message, onOk)

    /**
     * Same result as showMessage(context, message, onOk).
     */
    fun showErrorMessage(context: Context, message: String?, onOk: (() -> Unit)? = null) = message(context, null, message, onOk)

    fun showFailMessage(context: Context, @StringRes messageRes: Int, onOk: (() -> Unit)? = null) =
        message(context, null, context.getString(messageRes), onOk)

    /**
     * Labels come from the platform OK and Cancel strings.
     */
    fun showConfirmDialog(context: Context, message: String?, onConfirm: () -> Unit) =
        confirm(context, message, context.getString(android.R.string.ok), context.getString(android.R.string.cancel), onConfirm)

    /**
     * In each Pair, first is the button label and second is the callback for that button, so
     * negative.second runs only on a negative click.
     */
    fun showConfirmDialog(context: Context, message: String?, positive: Pair<String, () -> Unit>, negative: Pair<String, () -> Unit>) =
        confirm(context, message, positive.first, negative.first, positive.second, negative.second)

    /**
     * Same as showDialog: the negative label only dismisses.
     */
    fun showConfirm(context: Context, message: String?, positive: String, negative: String, onConfirm: () -> Unit) =
        confirm(context, message, positive, negative, onConfirm)

    fun showDialog(context: Context, message: String?, confirmText: String, cancelText: String, onConfirm: () -> Unit) =
        confirm(context, message, confirmText, cancelText, onConfirm)
}
