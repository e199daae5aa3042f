/*
 * Dialog callback that passes the dialog to SettingActivity.deleteTempAndUselessData when it is
 * invoked.
 */
package com.naver.series.my.setting

import android.content.DialogInterface

internal class SettingDeleteConfirmListener(
    private val activity: SettingActivity,
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        activity.deleteTempAndUselessData(dialog)
    }
}
