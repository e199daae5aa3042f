/*
 * Sets up a ViewerDialog builder with the TTS error detail message and a confirm button wired to
 * TtsErrorConfirmListener, without showing the dialog.
 */
package com.naver.series.viewer.ui.novel

import com.nhn.android.nbooks.R
import viewerdialog.ViewerDialog

class TtsErrorDialogAction(private val activity: NovelViewerActivity) : (ViewerDialog.Builder) -> Unit {
    override fun invoke(builder: ViewerDialog.Builder) {
        builder.setMessage(activity.getString(R.string.novel_viewer_tts_error_while_playing_detail))
        builder.setPositiveButton(R.string.confirm, TtsErrorConfirmListener)
    }
}
