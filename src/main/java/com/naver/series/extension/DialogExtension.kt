/*
 * Dialog helpers: dataBinding turns a dialog into a titleless, centered, wrap-content window and
 * passes its inflated binding to a callback, and the showSafe variants follow the context's
 * ContextWrapper chain to an Activity and show only while it is neither finishing nor destroyed.
 */
package com.naver.series.extension

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import timber.log.Timber

/**
 * Databinding
 *
 */

fun <T : Dialog, R : ViewDataBinding> T.dataBinding(@LayoutRes layoutId: Int, bind: (T, R) -> Unit) = apply {
    // Android requires window features to be requested before setContentView, so this must stay
    // ahead of it.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE)
    this.window?.apply {
        setLayout(WRAP_CONTENT, WRAP_CONTENT)
        setGravity(Gravity.CENTER)
    }

    val binding = DataBindingUtil.inflate<R>(layoutInflater, layoutId, null, false)
    setContentView(binding.root)
    bind(this, binding)
}

fun Dialog.dismissSafe() = try {
    if (isShowing) {
        dismiss()
    }
    // Also true when the dialog was not showing; false only when dismiss threw.
    true
} catch (e: Exception) {
    Timber.w(e)
    false
}

fun AlertDialog.Builder.showConfirmDialog(
    @StringRes message: Int,
    onClickConfirm: ((DialogInterface) -> Unit)? = null,
) {
    setMessage(message)
        .setPositiveButton(R.string.ok) { di, _ ->
            onClickConfirm?.invoke(di)
            di.dismiss()
        }
        .showSafe()
}

/**
 * Unwraps ContextWrapper layers recursively and gives null if the chain ends without an Activity.
 */
private fun findActivity(context: Context): Activity? = when (context) {
    is Activity -> context
    is ContextWrapper -> findActivity(context.baseContext)
    else -> null
}

private fun isActivityAlive(context: Activity?) = context?.run { !isFinishing && !isDestroyed } == true

fun AlertDialog.Builder.showSafe() {
    context.let {
        // When no Activity is found or it is not alive, nothing is shown and no error is raised.
        findActivity(it)?.let { activity ->
            if (isActivityAlive(activity)) {
                show()
            }
        }
    }
}

fun Dialog.showSafe() {
    context.let {
        findActivity(it)?.let { activity ->
            if (isActivityAlive(activity)) {
                show()
            }
        }
    }
}
