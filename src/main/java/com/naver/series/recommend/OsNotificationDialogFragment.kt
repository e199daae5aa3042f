/*
 * Shows an alert telling the user that system push notifications are off, with its message parsed
 * as HTML. The positive button calls the base class's confirm() and then opens the OS notification
 * settings. The negative button only dismisses the dialog.
 */
package com.naver.series.recommend

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import com.naver.series.R
import com.naver.series.common.ui.dialog.OSNotificationSettings
import com.naver.series.extension.fromHtml

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OsNotificationDialogFragment : Hilt_OsNotificationDialogFragment() {
    private fun onConfirmClick(di: DialogInterface?, i: Int) {
        confirm()
        OSNotificationSettings.openNotificationSettings(requireContext())
    }

    private fun onCancelClick(di: DialogInterface?, i: Int) {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(
                getString(R.string.notification_system_push_off_message).fromHtml()
            )
            .setPositiveButton(getString(R.string.favorite_settings_change_alert_button_text)) { di, which ->
                onConfirmClick(di, which)
            }
            .setNegativeButton(R.string.no) { di, which -> onCancelClick(di, which) }
            .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
