/*
 * Builds a help dialog on top of SeriesDialogBuilder using its own inflated layout. The positive
 * action is wired to the layout's cancelButton and the negative action to confirmButton. Each
 * click runs the action with the built dialog, dismisses the dialog, and still passes the action
 * to the base implementation. onDismissAction sets the dialog's dismiss listener directly and
 * returns this without calling super.
 */
package com.naver.series.feature.viewer.novel.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import com.naver.series.feature.viewer.novel.databinding.NovelViewerTtsHelpDialogBinding
import com.naver.series.navigator.dialog.SeriesDialogBuilder

class NovelViewerTTSHelpDialogBuilder(context: Context) : SeriesDialogBuilder(context) {
    /**
     * The binding is initialized before init runs, so it is ready when setContentView uses it.
     */
    private val binding: NovelViewerTtsHelpDialogBinding =
        NovelViewerTtsHelpDialogBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        setContentView(binding.root)
    }

    override fun setOnPositiveClick(action: (Dialog) -> Unit): SeriesDialogBuilder {
        binding.cancelButton.setOnClickListener {
            action.invoke(getDialog())
            getDialog().dismiss()
        }
        return super.setOnPositiveClick(action)
    }

    override fun setOnNegativeClick(action: (Dialog) -> Unit): SeriesDialogBuilder {
        binding.confirmButton.setOnClickListener {
            action.invoke(getDialog())
            getDialog().dismiss()
        }
        return super.setOnNegativeClick(action)
    }

    override fun onDismissAction(action: (DialogInterface) -> Unit): SeriesDialogBuilder {
        // A dialog has a single dismiss listener, so a later call replaces the earlier action.
        getDialog().setOnDismissListener {
            action.invoke(it)
        }
        return this
    }
}
