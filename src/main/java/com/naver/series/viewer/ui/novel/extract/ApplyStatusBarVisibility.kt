/*
 * Applies the host activity's status bar intent flag, false when the extra is absent, to a
 * dialog's window; nothing happens when the dialog's context is unavailable or the dialog has no
 * window.
 */
package com.naver.series.viewer.ui.novel.extract

import android.app.Dialog
import com.naver.series.recommend.model.isAvailable
import statusbar.StatusBars

private class ApplyStatusBarVisibility(
    private val fragment: ImageExtractFragment
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        if (!dialog.context.isAvailable())
            return

        dialog.window?.run {
            val statusBarVisibility = fragment.requireActivity()
                .intent
                .getBooleanExtra("KEY_VIEWER_SHOW_STATUS_BAR", false)

            StatusBars.setStatusBarVisibility(this, statusBarVisibility, false)
        }
    }
}
