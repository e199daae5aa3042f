/*
 * Manages one full-screen progress dialog per context and creates it lazily on the first show.
 * show and showWithOptions reuse the cached dialog. dismiss clears the cache only when dismissSafe
 * reports success, and handle maps a boolean onto one of these calls.
 */
package com.naver.series.common

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import com.naver.series.R
import com.naver.series.extension.dismissSafe
import com.naver.series.extension.showSafe
import timber.log.Timber

class LoadingDialogManager(
    private val context: Context,
    private val theme: Int = R.style.popupDialogStyleBase,
    private val applyOption: ((Dialog) -> Unit)? = null
) {

    /**
     * Null before the first show and after a successful dismiss, so the next show builds a fresh
     * dialog.
     */
    private var dialog: Dialog? = null

    private fun createDialog(): Dialog =
        Dialog(context, theme).apply {
            setContentView(R.layout.layout_progress_dialog)
            window?.apply {
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
            }
            // Runs after the content view and window size are set, so the caller's option can
            // override them.
            applyOption?.invoke(this)
        }

    fun handle(show: Boolean) {
        if (show) show() else dismiss()
    }

    fun show() {
        Timber.tag("LottieLoadingDialog").d("try show.")
        val target = dialog ?: createDialog()

        dialog = target
        if (!target.isShowing) {
            target.showSafe()
        } else {
            Timber.tag("LottieLoadingDialog").d("try show but already shown.")
        }
    }

    fun showWithOptions(applyMoreOption: ((Dialog) -> Unit)? = null) {
        val target = dialog ?: createDialog()
        // Extra options are applied to the cached dialog on every call, before show, even if it is
        // already visible.
        applyMoreOption?.let {
            it(target)
        }
        dialog = target
        show()
    }

    fun dismiss(): Boolean {
        Timber.tag("LottieLoadingDialog").d("try dismiss.")
        val result = dialog?.dismissSafe()
        if (result == true) {
            dialog = null
        }
        Timber.tag("LottieLoadingDialog").d("try dismiss success.")

        // A null result means no dialog existed, and that case counts as a successful dismiss.
        val dismissResult = result ?: run {
            Timber.tag("LottieLoadingDialog").d("try dismiss but already null.")
            true
        }
        if (!dismissResult) {
            Timber.tag("LottieLoadingDialog").e("try dismiss but error occurred.")
        }
        return dismissResult
    }

    companion object
}
