/*
 * Builds an alert telling the user that system push notifications are off, and offers to open the
 * OS notification settings. Both buttons dismiss the dialog, and onDismiss then runs the caller's
 * onClosePopup callback.
 */
package com.naver.series.feature.home.recommend.popup

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.naver.series.common.ui.R
import com.naver.series.common.ui.dialog.OSNotificationSettings
import com.naver.series.extension.android.toSpanned
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeOsNotificationDialogFragment(
    private val onClosePopup: () -> Unit
) : Hilt_HomeOsNotificationDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(
                getString(R.string.notification_system_push_off_message)
                    .toSpanned()
            )
            .setPositiveButton(
                getString(R.string.favorite_settings_change_alert_button_text)
            ) { _, _ ->
                OSNotificationSettings.openNotificationSettings(requireContext())
                dismiss()
            }
            .setNegativeButton(R.string.no) { _, _ ->
                dismiss()
            }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs for every dismissal, including the dismiss() calls in both button handlers.
        onClosePopup()
    }
}
