/*
 * Ties a confirm/cancel alert for cancelling the TTS timer to the `show` flag through a
 * DisposableEffect keyed on that flag. Each time `show` becomes true, a new dialog is built and
 * shown. When `show` changes or the composable leaves, disposal dismisses that dialog.
 */
package com.naver.series.feature.viewer.novel.compose.tts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.platform.LocalContext
import com.naver.series.extension.android.ui.dismissIfShowing
import com.naver.series.extension.android.ui.showDialogSafely
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.dialog.NovelViewerDefaultAlertDialog

@Composable
fun TTSTimerCancelAlert(show: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Shows the dialog while `show` is true and dismisses it when the effect leaves
    DisposableEffect(show) {
        // When hidden, the effect creates nothing and returns a disposal that does nothing.
        if (!show) {
            object : DisposableEffectResult {
                override fun dispose() {}
            }
        } else {
            val dialog = NovelViewerDefaultAlertDialog.create(context) {
                setMessage(context.getString(R.string.novel_viewer_timer_cancel_message))
                setConfirmButton(R.string.confirm) {
                    onConfirm()
                    true
                }
                setCancelButton(R.string.cancel) {
                    onDismiss()
                    true
                }
            }
            // Any close of the dialog, not only the cancel button, reports through onDismiss.
            dialog.setOnDismissListener {
                onDismiss()
            }
            dialog.showDialogSafely()
            object : DisposableEffectResult {
                override fun dispose() {
                    // This runs before the effect restarts with a new `show` value, so a dialog
                    // from the earlier key is closed and does not outlive its state.
                    dialog.dismissIfShowing()
                }
            }
        }
    }
}
