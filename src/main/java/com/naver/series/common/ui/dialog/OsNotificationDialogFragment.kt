/*
 * Shows an alert saying system push notifications are off. The positive button calls confirm() and
 * then opens the OS notification settings, and the "no" button only dismisses.
 */
package com.naver.series.common.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.naver.series.common.ui.R
import com.naver.series.extension.android.toSpanned
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OsNotificationDialogFragment : Hilt_OsNotificationDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.notification_system_push_off_message).toSpanned())
            .setPositiveButton(getString(R.string.favorite_settings_change_alert_button_text)) { _, _ ->
                confirm()
                // This runs after confirm(), and requireContext() needs the fragment still
                // attached when the click arrives.
                OSNotificationSettings.openNotificationSettings(requireContext())
            }
            .setNegativeButton(R.string.no) { _, _ -> dismiss() }
            .create()
    }
}
