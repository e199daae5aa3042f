package com.naver.series.navigator.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.naver.series.navigator.R

open class SeriesDialogBuilder(
    context: Context,
    private val theme: Int = R.style.Theme_Series_Dialog_Transparent
) {
    /**
     * The no-title feature must be requested before any content view is set. The window wraps its
     * content and is centred.
     */
    private val dialog = Dialog(context, theme).also {
        it.requestWindowFeature(Window.FEATURE_NO_TITLE)
        it.window?.run {
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        // A back press cancels the dialog, which runs the onCancel action.
        it.setCancelable(true)
    }

    protected fun getDialog(): Dialog {
        return dialog
    }

    open fun onCancel(action: () -> Unit): SeriesDialogBuilder {
        // Replaces any earlier cancel listener, so only the last action runs.
        dialog.setOnCancelListener {
            action()
        }
        return this
    }

    open fun onDismissAction(action: (DialogInterface) -> Unit): SeriesDialogBuilder {
        return this
    }

    open fun onShowAction(action: (DialogInterface) -> Unit): SeriesDialogBuilder {
        return this
    }

    open fun onBackAction(action: () -> Unit): SeriesDialogBuilder {
        return this
    }

    /**
     * The base dialog has no buttons of its own: a builder whose content view has a confirm
     * button wires the listener to it and calls super.
     */
    open fun setOnPositiveClick(positiveClickListener: (Dialog) -> Unit): SeriesDialogBuilder {
        return this
    }

    /**
     * Same as [setOnPositiveClick] for the cancel button of the content view.
     */
    open fun setOnNegativeClick(negativeClickListener: (Dialog) -> Unit): SeriesDialogBuilder {
        return this
    }

    open fun setContentView(view: View): SeriesDialogBuilder {
        dialog.setContentView(view)
        return this
    }

    /**
     * Every build wraps the same Dialog, so all results from one builder control that one dialog.
     */
    fun build(): SeriesDialog {
        return SeriesDialog(dialog)
    }
}
