/*
 * Builds the continue-viewing confirmation dialog from a binding that is set as the content view
 * during construction. Each button override wires the layout's own cancel or confirm view to run
 * the caller's action with the built dialog and then dismiss it. It still hands the action to the
 * base builder and returns that result for chaining.
 */
package com.naver.series.feature.viewer.common

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.naver.series.feature.viewer.common.databinding.DialogConfirmContinueViewingBinding
import com.naver.series.navigator.dialog.SeriesDialogBuilder

class ConfirmContinueViewingDialogBuilder(context: Context) : SeriesDialogBuilder(context) {
    private val binding = DialogConfirmContinueViewingBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
    }

    override fun onClickNegativeButton(action: (dialog: Dialog) -> Unit): SeriesDialogBuilder {
        binding.continueViewingCancel.setOnClickListener {
            // The dialog is read when the click happens, so it refers to the dialog the builder
            // holds at that time.
            action.invoke(this.dialog)
            dialog.dismiss()
        }
        return super.onClickNegativeButton(action)
    }

    override fun onClickPositiveButton(action: (dialog: Dialog) -> Unit): SeriesDialogBuilder {
        binding.continueViewingConfirm.setOnClickListener {
            action.invoke(dialog)
            dialog.dismiss()
        }
        return super.onClickPositiveButton(action)
    }
}
