/*
 * Shows a full-screen, non-cancelable dialog that asks for consent to event push notifications,
 * with a separate checkbox for night pushes. The two buttons report the choice to the
 * activity-scoped HomePromotionViewModel and log an event. Decline then closes with dismiss(), and
 * accept closes with the base class's confirm(). The binding is created in onCreateView, and the
 * click listeners read it.
 */
package com.naver.series.recommend

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import androidx.fragment.app.activityViewModels
import com.naver.series.common.ui.SuspendableConfirmDialogFragment
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.LayoutEventPushBinding
import com.naver.series.extension.autoCleared
import com.naver.series.extension.mapTrue
import timber.log.Timber

class EventPushDialogFragment: SuspendableConfirmDialogFragment() {

    companion object {
        const val TAG = "PushAgreeDialog"
    }

    /**
     * This view model is scoped to the activity, so the request reaches the same instance that the
     * host activity and its other fragments use.
     */
    private val viewModel by activityViewModels<HomePromotionViewModel>()
    private var binding by autoCleared<LayoutEventPushBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutEventPushBinding.inflate(inflater, container, false)
            .apply {
                // Ties the layout's data-bound expressions to this fragment's lifecycle.
                lifecycleOwner = this@EventPushDialogFragment
            }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window is sized here, after the dialog exists. The transparent background lets the
        // layout fill the screen over a 0.7 dim.
        dialog?.window?.apply {
            setDimAmount(0.7f)
            setLayout(MATCH_PARENT, MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Back presses and outside touches are both blocked, so the user has to press one of
            // the two buttons.
            this@EventPushDialogFragment.isCancelable = false
            setCanceledOnTouchOutside(false)
            // requestFeature has to run before any content view is set on the window, which is why
            // it is called here as the dialog is created.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("EventPushFragment onViewCreated()")
        binding.run {
            eventPushCancel.setOnClickListener { onCancelClicked(it) }
            eventPushOk.setOnClickListener { onOkClicked(it) }
        }
    }

    private fun onCancelClicked(view: View) {
        // Declining sends only false; the night checkbox state is not passed.
        viewModel.requestAllowPushApi(false)
        NdsEventLogger.eventOnCurrentScreen("adNotiPopupN")
        dismiss()
    }

    private fun onOkClicked(view: View) {
        // Accepting also sends whether night pushes were checked.
        viewModel.requestAllowPushApi(true, binding.eventPushCheckboxNight.isChecked)
        NdsEventLogger.eventOnCurrentScreen("adNotiPopupY")
        // The event name ends in On when the night box is checked and Off otherwise, for example
        // adNightPopupOff.
        NdsEventLogger.eventOnCurrentScreen("adNightPopup" + (binding.eventPushCheckboxNight.isChecked.mapTrue { "On" } ?: "Off"))
        // Accepting closes through the base class's confirm() rather than dismiss(), unlike the
        // decline path.
        confirm()
    }
}
