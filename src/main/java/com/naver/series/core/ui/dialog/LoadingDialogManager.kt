/*
 * Owns one full-screen loading Dialog per manager, created on the first show and reused until a
 * successful dismiss clears it. Before each show it finds the host Activity by unwrapping the
 * context. It then copies that activity's navigation-bar contrast, cutout mode and light-bar
 * appearance onto the dialog window. dismiss reports success when no dialog exists, and
 * showWithOption lets a caller adjust the dialog before it appears.
 */
package com.naver.series.core.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import com.naver.series.core.ui.R
import com.naver.series.extension.android.ui.dismissIfShowing
import com.naver.series.extension.android.ui.showDialogSafely
import timber.log.Timber

class LoadingDialogManager(
    private val context: Context,
    private val theme: Int = R.style.popupDialogStyleBase,
    private val applyOption: ((dialog: Dialog) -> Unit)? = null,
) {
    /**
     * Null until the first show, and reset only when dismissIfShowing reports true, so a failed
     * dismiss keeps the same instance for the next call.
     */
    private var dialog: Dialog? = null

    val isShowing: Boolean
        get() = dialog?.isShowing == true

    private fun syncWindowWithActivity(dialogWindow: Window) {
        val activity = findActivity(context) ?: return
        val activityWindow = activity.window ?: return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dialogWindow.isNavigationBarContrastEnforced =
                activityWindow.isNavigationBarContrastEnforced
        }
        // Cutout mode is copied only from API 28 up to, but not including, VANILLA_ICE_CREAM.
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.P until Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            dialogWindow.attributes = dialogWindow.attributes.apply {
                layoutInDisplayCutoutMode = activityWindow.attributes.layoutInDisplayCutoutMode
            }
        }
        val activityInsetController = WindowCompat.getInsetsController(activityWindow, activityWindow.decorView)
        val dialogInsetController = WindowCompat.getInsetsController(dialogWindow, dialogWindow.decorView)
        dialogInsetController.isAppearanceLightStatusBars = activityInsetController.isAppearanceLightStatusBars
        dialogInsetController.isAppearanceLightNavigationBars = activityInsetController.isAppearanceLightNavigationBars
    }

    private fun createDialog(): Dialog {
        return Dialog(context, theme).apply {
            setContentView(R.layout.layout_progress_dialog)
            window?.apply {
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                WindowCompat.setDecorFitsSystemWindows(this, false)
            }
            // Runs after the layout setup, so applyOption can override the size or window settings
            // made above.
            applyOption?.invoke(this)
        }
    }

    private fun findActivity(context: Context): Activity? {
        var ctx = context
        // Walks baseContext until it finds an Activity; an application context yields null, and
        // the window sync is then skipped.
        while (ctx !is Activity) {
            if (ctx !is ContextWrapper) {
                return null
            }
            ctx = ctx.baseContext
        }
        return ctx
    }

    fun dismiss(): Boolean {
        Timber.tag("LottieLoadingDialog").d("try dismiss.")
        val dismissIfShowingResult = dialog?.dismissIfShowing()
        if (dismissIfShowingResult == true) {
            dialog = null
        }
        Timber.tag("LottieLoadingDialog").d("try dismiss success.")
        // The elvis branch runs only when no dialog existed; it logs once and treats that case as
        // success.
        val result = dismissIfShowingResult ?: true.also {
            Timber.tag("LottieLoadingDialog").d("try dismiss but already null.")
        }
        if (!result) {
            Timber.tag("LottieLoadingDialog").e("try dismiss but error occurred.")
        }
        return result
    }

    fun showOrDismiss(show: Boolean) {
        if (show) {
            this.show()
        } else {
            dismiss()
        }
    }

    fun show() {
        Timber.tag("LottieLoadingDialog").d("try show.")
        val dialog = dialog ?: createDialog().also { this.dialog = it }
        dialog.window?.let {
            syncWindowWithActivity(it)
        }
        // A second show while the dialog is visible only logs, so repeated calls never stack
        // dialogs.
        if (!dialog.isShowing) {
            dialog.showDialogSafely()
        } else {
            Timber.tag("LottieLoadingDialog").d("try show but already shown.")
        }
    }

    fun showWithOption(applyMoreOption: ((dialog: Dialog) -> Unit)?) {
        // Uses the existing dialog if there is one, so the extra option can also land on a dialog
        // that is already showing. Storing the dialog before show keeps show from creating
        // another.
        val dialog = dialog ?: createDialog()

        applyMoreOption?.invoke(dialog)

        this.dialog = dialog

        this.show()
    }

    companion object
}
