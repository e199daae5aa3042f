package com.naver.series.extension

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import timber.log.Timber

/**
 * Showing a dialog whose activity has been destroyed crashes, because
 * [android.view.ViewRootImpl] won't exist anymore.
 * ...at android.view.ViewRootImpl.setView
 * ...at android.view.WindowManagerGlobal.addView
 * ...at android.view.WindowManagerImpl.addView
 * ...at android.app.Dialog.show
 *
 * First, let's find the activity behind the (possibly wrapped) context and check its state.
 */
private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/**
 * Both checks are needed: a finishing activity is not yet destroyed, but showing a dialog on it
 * can still fail.
 */
private fun isAlive(context: Activity?) = context != null && !context.isFinishing && !context.isDestroyed

/**
 * Shows [contentView] in a title-less dialog window that wraps its content and is centered.
 */
inline fun Dialog.customDialog(contentView: View): Dialog {
    // Window features must be requested before any content is set, or the platform throws; keep
    // this ahead of setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    window?.apply {
        setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
    }
    setContentView(contentView)
    return this
}

/**
 * Inflates [layoutId] with data binding into a title-less, centered dialog and passes the binding to [bind].
 */
inline fun <T : Dialog, R : ViewDataBinding> T.dataBinding(
    layoutId: Int,
    bind: T.(R) -> Unit
): T {
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    window?.apply {
        setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
    }
    // With a null parent the root's XML layout params are dropped, so the WRAP_CONTENT window
    // layout above decides the size.
    val binding: R = DataBindingUtil.inflate(layoutInflater, layoutId, null, false)
    setContentView(binding.root)
    // bind runs after setContentView, so the binding's views are already in the dialog window.
    bind(binding)
    return this
}

/**
 * Dismisses the dialog if it is showing; returns false if dismissing threw.
 */
inline fun Dialog.dismissSafe(): Boolean {
    return try {
        if (isShowing) {
            dismiss()
        }
        // Returns true also when the dialog was not showing and nothing was dismissed.
        true
    } catch (e: Exception) {
        Timber.w(e)
        false
    }
}

/**
 * Calls [AlertDialog.Builder.show] only while the owning activity is alive.
 */
fun AlertDialog.Builder.showSafe() {
    // If the context unwraps to no Activity, such as an application context, nothing is shown and
    // no error is raised.
    context.findActivity()?.also { safeContext ->
        if (isAlive(safeContext)) {
            show()
        }
    }
}

/**
 * Calls [Dialog.show] only while the owning activity is alive.
 */
fun Dialog.showSafe() {
    // Same rule as the builder variant: no Activity behind the context means show() is skipped.
    context.findActivity()?.also { safeContext ->
        if (isAlive(safeContext)) {
            show()
        }
    }
}
