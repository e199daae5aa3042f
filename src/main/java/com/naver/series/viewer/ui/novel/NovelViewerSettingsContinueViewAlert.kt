/*
 * A function object that is handed a dialog and its binding, and wires up the continue-viewing
 * confirmation. Cancelling the dialog or tapping cancel unchecks the button that opened it.
 * Confirming turns on continue-viewing mode in the fragment's settings view model and logs
 * "continueOn".
 */
package com.naver.series.viewer.ui.novel

import android.app.Dialog
import android.widget.CompoundButton
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.databinding.LayoutContinueViewAlertBinding

class NovelViewerSettingsContinueViewAlert(
    private val button: CompoundButton,
    private val fragment: NovelViewerSettingsFragment
) : (Dialog, LayoutContinueViewAlertBinding) -> Unit {

    override fun invoke(dialog: Dialog, dialogBinding: LayoutContinueViewAlertBinding) = with(dialogBinding) {
        // Runs only on cancel (back or touch outside), not on dismiss(), which is why the cancel
        // button unchecks the button itself.
        dialog.setOnCancelListener { button.isChecked = false }
        continueViewingCancel.setOnClickListener {
            button.isChecked = false
            dialog.dismiss()
        }
        continueViewingConfirm.setOnClickListener {
            fragment.settingsViewModel.setContinueViewingMode(true)
            dialog.dismiss()
            NdsApp.eventOnCurrentScreen("continueOn")
        }
    }
}
