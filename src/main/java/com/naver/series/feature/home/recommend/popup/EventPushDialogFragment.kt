/*
 * Shows a full-screen dialog that asks the user to opt into event push notifications, with an
 * extra night option. Both buttons write to the activity-scoped HomePopupViewModel, log an NDS
 * event and then dismiss. The "don't show" button records a do-not-show date, and the confirm
 * button stores the night checkbox state. Every dismissal then reports back through onClosePopup.
 */
package com.naver.series.feature.home.recommend.popup

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.extension.kotlin.runIfTrue
import com.naver.series.feature.home.R
import com.naver.series.feature.home.databinding.LayoutEventPushBinding

class EventPushDialogFragment(
    private val onClosePopup: () -> Unit,
) : DialogFragment(R.layout.layout_event_push) {

    private val viewModel by activityViewModels<HomePopupViewModel>()

    /**
     * Cancelable is set on the fragment, so back presses and outside touches do not close the
     * dialog, and only the two buttons dismiss it. The title feature is requested here because
     * requestFeature must come before content is set.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            this@EventPushDialogFragment.setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    /**
     * This runs on every dismissal, so the caller's onClosePopup fires after either button.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClosePopup()
    }

    /**
     * The window settings are applied in onStart, after the dialog window exists, so they override
     * the default dialog size: the dialog fills the screen on a transparent background over a 0.7
     * dim.
     */
    override fun onStart() {
        super.onStart()

        val dialog = this.dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.setDimAmount(0.7f)
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(LayoutEventPushBinding.bind(view)) {

            doNotShowPopupForDate.setOnClickListener(::onCloseClicked)
            eventPushOk.setOnClickListener { onConfirmClicked(this, it) }
        }
    }

    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") it: View?) {
        viewModel.updateDoNotShowPopupDate()
        NdsEventLogger.eventOnCurrentScreen("adNotiPopupN")
        dismiss()
    }

    /**
     * When the night checkbox is checked, the label is "On" and "adNightPopupOn" is logged; when
     * it is not, the null result falls back to "Off".
     */
    private fun onConfirmClicked(binding: LayoutEventPushBinding, @Suppress("UNUSED_PARAMETER") it: View?) {
        viewModel.setEventPushAtNight(binding.eventPushCheckboxNight.isChecked)
        NdsEventLogger.eventOnCurrentScreen("adNotiPopupY")
        val checkedLabel = binding.eventPushCheckboxNight.isChecked.runIfTrue { "On" }
        NdsEventLogger.eventOnCurrentScreen("adNightPopup${checkedLabel ?: "Off"}")
        dismiss()
    }
}
