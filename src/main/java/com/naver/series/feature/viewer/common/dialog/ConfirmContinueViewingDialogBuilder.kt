/*
 * Builds the confirm-continue-viewing dialog from an inflated layout and wires its cancel and
 * confirm buttons to the listeners the caller registers. Each button runs the caller's listener
 * and then dismisses the dialog. Each listener is also passed on to the superclass.
 */
package com.naver.series.feature.viewer.common.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.naver.series.feature.viewer.common.databinding.DialogConfirmContinueViewingBinding
import com.naver.series.navigator.dialog.SeriesDialogBuilder

class ConfirmContinueViewingDialogBuilder(context: Context) : SeriesDialogBuilder(context) {

    /**
     * Inflated with no parent and not attached. The property initializer runs before the init
     * block, so the binding exists when init sets it as the content view.
     */
    private val binding = DialogConfirmContinueViewingBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        setContentView(binding.root)
    }

    override fun setOnNegativeClick(negativeClickListener: (Dialog) -> Unit): SeriesDialogBuilder {
        // The dialog is fetched when the button is clicked, not when the listener is set. The
        // listener runs before dismiss, so it still sees an open dialog.
        binding.cancelButton.setOnClickListener { negativeClickListener(getDialog()); getDialog().dismiss() }
        // Also hands the listener to the superclass and returns its result.
        return super.setOnNegativeClick(negativeClickListener)
    }

    override fun setOnPositiveClick(positiveClickListener: (Dialog) -> Unit): SeriesDialogBuilder {
        binding.confirmButton.setOnClickListener { positiveClickListener(getDialog()); getDialog().dismiss() }
        return super.setOnPositiveClick(positiveClickListener)
    }
}
