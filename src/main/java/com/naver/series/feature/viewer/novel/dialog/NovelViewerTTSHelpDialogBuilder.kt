package com.naver.series.feature.viewer.novel.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.naver.series.feature.viewer.novel.databinding.NovelViewerTtsHelpDialogBinding
import com.naver.series.navigator.dialog.SeriesDialogBuilder

class NovelViewerTTSHelpDialogBuilder(context: Context) : SeriesDialogBuilder(context) {
    private val binding: NovelViewerTtsHelpDialogBinding =
        NovelViewerTtsHelpDialogBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        setContentView(binding.root)
    }

    override fun setPositiveAction(action: (Dialog) -> Unit): SeriesDialogBuilder {
        // The action runs first, then the dialog is always dismissed, whatever the action did.
        binding.cancelButton.setOnClickListener {
            action.invoke(dialog)
            dialog.dismiss()
        }
        // The base builder still receives the action, in addition to the click listener above.
        return super.setPositiveAction(action)
    }

    override fun setNegativeAction(action: (Dialog) -> Unit): SeriesDialogBuilder {
        binding.confirmButton.setOnClickListener {
            action.invoke(dialog)
            dialog.dismiss()
        }
        return super.setNegativeAction(action)
    }

    override fun setOnDismissAction(action: () -> Unit): SeriesDialogBuilder {
        // Base builder is not called; this replaces any dismiss listener set on the dialog
        // earlier.
        dialog.setOnDismissListener {
            action.invoke()
        }
        return this
    }
}
