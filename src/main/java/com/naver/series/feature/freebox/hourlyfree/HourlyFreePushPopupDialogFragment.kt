/*
 * Shows a one-button dialog with a title, a message and a checkbox about hourly-free push
 * notifications. On confirm it marks the popup as confirmed, saves the checkbox as the push
 * setting, logs an event and closes. The ViewModel comes from the parent fragment, so the dialog
 * must be shown from a fragment's child FragmentManager, or requireParentFragment throws. That
 * parent then observes the same dialogVisible and errorFlow.
 */
package com.naver.series.feature.freebox.hourlyfree

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.extension.withArguments
import com.naver.series.feature.freebox.R
import com.naver.series.feature.freebox.databinding.HourlyFreePushPopupLayoutBinding

class HourlyFreePushPopupDialogFragment : DialogFragment(R.layout.hourly_free_push_popup_layout) {

    private var binding by autoCleared<HourlyFreePushPopupLayoutBinding>()

    // Shared with the parent fragment
    private val viewModel by viewModels<HourlyFreePushViewModel>({ requireParentFragment() })

    /**
     * Read lazily from the arguments that show sets; this is null if the fragment was created
     * without them.
     */
    private val title: String? by lazy { arguments?.getString(ARG_TITLE) }

    private val message: String? by lazy { arguments?.getString(ARG_MESSAGE) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Outside taps don't dismiss the dialog, so only back press or the confirm button
            // closes it.
            setCanceledOnTouchOutside(false)
            window?.apply {
                // requestFeature must be called before content is set, which is why it runs here
                // and not in onViewCreated.
                requestFeature(Window.FEATURE_NO_TITLE)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = HourlyFreePushPopupLayoutBinding.bind(view).also {
            this.binding = it
        }
        binding.hourlyFreeDialogTitle.text = title
        binding.hourlyFreeMessage.text = message
        binding.pushConfirm.setOnClickListener {
            viewModel.hideDialog()
            // The checkbox is read at click time, so the saved setting and the logged event always
            // agree.
            viewModel.updatePushSetting(binding.dialogCheckbox.isChecked)
            NdsEventLogger.eventOnCurrentScreen(
                if (binding.dialogCheckbox.isChecked) {
                    "freePassNotiPopupOn"
                } else {
                    "freePassNotiPopupOff"
                }
            )
            dismiss()
        }
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val TAG = "hourlyFreePushPopupDialog"

        fun show(
            fragmentManager: FragmentManager,
            title: String,
            message: String,
        ) {
            // A dialog already added under TAG makes this a no-op, which prevents duplicate
            // popups.
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            HourlyFreePushPopupDialogFragment()
                .withArguments(ARG_TITLE to title, ARG_MESSAGE to message)
                .show(fragmentManager, TAG)
        }
    }
}
