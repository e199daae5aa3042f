/*
 * Builds the dialogs of the ebook download flow: a confirm prompt, a full-screen progress dialog,
 * and an error alert. The confirm and error dialogs are shown here through showDialogSafely. The
 * progress dialog is only returned, so the caller must show it and dismiss it.
 */
package com.naver.series.feature.locker.ebook

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.view.ContextThemeWrapper

import com.naver.series.common.ui.databinding.LayoutDownloadProgressBinding
import com.naver.series.extension.android.ui.showDialogSafely
import com.naver.series.feature.locker.R

object EbookDialogManager {

    fun showDownloadConfirm(context: Context, onClickPositive: () -> Unit) {
        val dialog = AlertDialog.Builder(context)
            .setMessage(R.string.ebooks_download_alert)
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.locker_toolbar_download) { dialog, _ ->
                dialog.dismiss()
                // The prompt is dismissed first, so the action runs after it has closed.
                onClickPositive.invoke()
            }
            .create()
        dialog.showDialogSafely()
    }

    fun createDownloadDialog(context: Context, onCancel: () -> Unit): Dialog {
        val dialog = Dialog(context)
        // Android requires window features to be requested before setContentView, so this step
        // must stay ahead of the content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Only the inflated layout takes this style; the Dialog itself keeps the theme of the
        // plain context.
        val contextThemeWrapper: Context = ContextThemeWrapper(
            context,
            R.style.fullScreenWhiteThemeDialogStyle
        )
        val layoutInflater = LayoutInflater.from(contextThemeWrapper)
        val binding = LayoutDownloadProgressBinding.inflate(layoutInflater, null, false)
        dialog.setContentView(binding.root)

        // The window may be null, and then the layout, background and flags are all skipped. The
        // transparent background lets the full-size layout draw its own look.
        dialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        // Runs when the dialog is cancelled, for example by the back key, but not when the caller
        // calls dismiss().
        dialog.setOnCancelListener { onCancel() }
        return dialog
    }

    fun showErrorDialog(context: Context, message: String?) {
        // A null message falls back to the generic download-failure text.
        val messageText = message ?: context.getString(R.string.download_fail)
        val dialog = AlertDialog.Builder(context)
            .setMessage(messageText)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
        dialog.showDialogSafely()
    }
}
