/*
 * Decides whether a download may start, based on connectivity and on a preference that asks for a
 * warning on metered networks. Results come back through callbacks, or through a suspending
 * wrapper that turns those callbacks into one DownloadNetworkCheckResult. When offline, the user
 * sees a toast and the download is declined. A confirm dialog appears only when the preference is
 * on and the network is metered; otherwise the download is allowed at once.
 */
package com.naver.series.common.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.naver.series.common.ui.R
import com.naver.series.common.ui.databinding.CommonConfirmCancelDialogBinding
import com.naver.series.common.ui.extension.showNetworkErrorToast
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.domain.common.NetworkStateChecker
import com.naver.series.extension.android.ui.setViewContent
import com.naver.series.extension.android.ui.showDialogSafely
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

@Singleton
class DownloadNetworkUtils(
    private val networkStateChecker: NetworkStateChecker,
    private val defaultSharedPreference: DefaultSharedPreference
) {
    /**
     * Suspends until one of the two callbacks runs. A positive answer becomes (true, checkbox
     * state or null) and every decline becomes (false, null). The isActive guard stops a cancelled
     * coroutine, or a second callback, from resuming it again, which would throw.
     */
    suspend fun checkEnableNetwork(context: Context): DownloadNetworkCheckResult {
        return suspendCancellableCoroutine { cont ->
            checkNetworkAndConfirm(
                context,
                enableCallback = {
                    if (cont.isActive) cont.resume(DownloadNetworkCheckResult(true, it))
                },
                disableCallback = {
                    if (cont.isActive) cont.resume(DownloadNetworkCheckResult(false, null))
                }
            )
        }
    }

    /**
     * enableCallback gets the "don't show again" checkbox state when the dialog was shown, or null
     * when no prompt was needed. disableCallback runs when offline, on the negative button and on
     * cancel. This method never writes the preference, so the caller must save the flag itself.
     */
    fun checkNetworkAndConfirm(
        context: Context,
        enableCallback: (savePermission: Boolean?) -> Unit,
        disableCallback: (() -> Unit)? = null,
    ) {
        // Offline ends the check here, so no dialog appears and enableCallback never runs.
        if (!networkStateChecker.isConnected()) {
            context.showNetworkErrorToast()
            disableCallback?.invoke()
            return
        }

        // On mobile data, with the alert setting on, ask for confirmation before downloading, with
        // a "don't show again" option
        if (defaultSharedPreference.notifyUsingDataNetwork && networkStateChecker.isMetered()) {
            Dialog(context).apply {
                val binding = CommonConfirmCancelDialogBinding.inflate(
                    layoutInflater
                )

                setViewContent(binding.root)
                // Clears the default window background so that only the inflated layout's own
                // drawing shows.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                binding.textviewTitle.visibility = View.GONE
                binding.messageText.text = context.getString(R.string.download_confirm_alert_msg)
                binding.positiveButton.text = context.getString(R.string.dialog_ok)
                binding.negativeButton.text = context.getString(R.string.dialog_cancel)

                binding.groupDontShowAgain.visibility = View.VISIBLE
                // A tap anywhere in the group flips the checkbox, not only a tap on the box
                // itself.
                binding.groupDontShowAgain.setOnClickListener {
                    binding.dontShowAgainCheckBox.isChecked = !binding.dontShowAgainCheckBox.isChecked
                }

                binding.positiveButton.setOnClickListener {
                    // Reads the checkbox at click time and reports it before the dialog is
                    // dismissed.
                    enableCallback.invoke(binding.dontShowAgainCheckBox.isChecked)
                    dismiss()
                }

                binding.negativeButton.setOnClickListener {
                    disableCallback?.invoke()
                    dismiss()
                }

                // Cancelling the dialog, for example with back, counts as a decline, the same as
                // the negative button.
                setOnCancelListener {
                    disableCallback?.invoke()
                }
            }.showDialogSafely()
        } else {
            // Passes null rather than false, so the caller can tell "no prompt shown" apart from
            // "prompt shown, box unchecked".
            enableCallback.invoke(null)
        }
    }
}
