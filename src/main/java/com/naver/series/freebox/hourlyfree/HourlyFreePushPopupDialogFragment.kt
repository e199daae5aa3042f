/*
 * Shows a popup with two message lines, a checkbox and a confirm button, and reports the checkbox
 * state to the caller through the Fragment Result API. createFragment puts the messages into
 * arguments, and onCreate reads them back into fields. onCreateView inflates the binding, which
 * onViewCreated and the click handler then share. Confirming posts the checked state under
 * KEY_PUSH_POPUP_DIALOG and then dismisses the dialog.
 */
package com.naver.series.freebox.hourlyfree

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.naver.series.databinding.HourlyFreePushPopupLayoutBinding

class HourlyFreePushPopupDialogFragment : DialogFragment() {
    companion object {
        private const val KEY_MESSAGE_1 = "message_1"
        private const val KEY_MESSAGE_2 = "message_2"

        /**
         * The caller listens on this request key in the same FragmentManager and reads a Boolean
         * stored under KEY_PUSH_POPUP_RESULT.
         */
        const val KEY_PUSH_POPUP_DIALOG = "push_popup_dialog"
        const val KEY_PUSH_POPUP_RESULT = "push_popup_result"

        /**
         * Arguments are kept across recreation, so the messages are still there after a
         * configuration change.
         */
        fun createFragment(message1: String, message2: String): HourlyFreePushPopupDialogFragment {
            return HourlyFreePushPopupDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_MESSAGE_1, message1)
                    putString(KEY_MESSAGE_2, message2)
                }
            }
        }
    }

    private var message1: String? = null
    private var message2: String? = null
    private var binding: HourlyFreePushPopupLayoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            message1 = it.getString(KEY_MESSAGE_1)
            message2 = it.getString(KEY_MESSAGE_2)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A back press can still cancel the dialog, and then no result is posted.
            setCanceledOnTouchOutside(false)
            window?.let {
                // Window features must be requested before the content view is set, which happens
                // after this method returns.
                it.requestFeature(Window.FEATURE_NO_TITLE)
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HourlyFreePushPopupLayoutBinding.inflate(inflater, container, false)
        // binding was assigned on the line above, so this non-null assertion cannot throw here.
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let {
            it.message1 = message1
            it.message2 = message2
            // Inside the listener, it is the clicked View and not the binding.
            it.pushConfirm.setOnClickListener { onConfirmClick(it) }
        }
    }

    private fun onConfirmClick(v: View) {
        binding?.let {
            // The result is posted before dismiss so that the listener gets it while this fragment
            // is still attached.
            setFragmentResult(KEY_PUSH_POPUP_DIALOG, bundleOf(KEY_PUSH_POPUP_RESULT to it.dialogCheckbox.isChecked))
            dismiss()
        }
    }
}
