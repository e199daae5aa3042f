/*
 * Shows a centred, wrap-content info dialog with a title, a bulleted message list, an optional
 * icon and a close button. showInfoDialog packs the title, messages and drawable into arguments
 * under fixed keys, and onViewCreated reads the same keys back into the views. The binding comes
 * from an autoCleared delegate, so it is only usable while the view exists. A fixed fragment tag
 * lets showInfoDialog skip showing while another instance is attached.
 */
package com.naver.series.common.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.naver.series.common.ui.R
import com.naver.series.common.ui.databinding.CommonInfoDialogBinding
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.extension.android.ui.setBulletText
import com.naver.series.extension.android.ui.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CommonInfoDialogFragment : Hilt_CommonInfoDialogFragment(R.layout.common_info_dialog) {
    private val bindingDelegate = autoCleared<CommonInfoDialogBinding>()
    private var binding by bindingDelegate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // WRAP_CONTENT sizes the window to the layout rather than the screen.
            val width = ViewGroup.LayoutParams.WRAP_CONTENT
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            window?.setLayout(width, height)
            window?.setGravity(Gravity.CENTER)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CommonInfoDialogBinding.bind(view)

        arguments?.let { bundle ->
            val drawableRes = bundle.getInt("drawable_res").takeIf { it != 0 }
            // A missing or zero drawable_res leaves the layout's default icon in place.
            drawableRes?.let { binding.iconImage.setImageResource(it) }
        }

        // Only the close button dismisses; the click is debounced in the view lifecycle scope.
        binding.closeButton.setDebouncedClickListener(viewLifecycleOwner.lifecycleScope) {
            dismiss()
        }

        // A missing title argument sets the text to null, leaving the title empty.
        binding.dialogTitle.text = arguments?.getString("title")

        // The messages arrive as an array because bundleOf stores the list as a String array; it
        // is turned back into a list here and becomes null if absent.
        binding.messageList.setBulletText(
            arguments?.getStringArray("messages")?.toList(),
            5f,
            null,
            null
        )
    }

    companion object {
        fun showInfoDialog(fragmentManager: FragmentManager, title: String, messages: List<String>, drawableRes: Int) {
            // The tag is the same for every call, so while any instance is attached, a second
            // request is ignored even with a different title or messages.
            if (fragmentManager.findFragmentByTag("REWARDED_VIDEO_INFO_DIALOG") == null) {
                CommonInfoDialogFragment().apply {
                    // These keys must match the ones read in onViewCreated, or the fields come out
                    // empty.
                    arguments = bundleOf(
                        "title" to title,
                        "messages" to messages.toTypedArray(),
                        "drawable_res" to drawableRes
                    )
                }.show(fragmentManager, "REWARDED_VIDEO_INFO_DIALOG")
            }
        }
    }
}
