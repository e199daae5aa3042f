/*
 * Shows a full-screen dialog with a dimmed, transparent window and an optional image taken from
 * its arguments. onCreateDialog shapes the window, then onViewCreated binds the inflated layout
 * and sets the image. Any tap on the root view closes it. The class is open and the binding is
 * protected, so subclasses can reach the same views after onViewCreated.
 */
package com.naver.series.common.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.lifecycleScope
import com.naver.series.common.ui.R
import com.naver.series.common.ui.databinding.CommonImageDialogBinding
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.extension.android.ui.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class CommonImageDialogFragment : Hilt_CommonImageDialogFragment(R.layout.common_image_dialog) {
    /**
     * autoCleared holds the binding only for the view's lifetime, so binding is valid only between
     * onViewCreated and view destruction.
     */
    private val bindingDelegate = autoCleared<CommonImageDialogBinding>()
    protected var binding by bindingDelegate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // MATCH_PARENT in both directions makes the window cover the screen so the root view
            // can catch taps anywhere.
            window?.setLayout(width, height)
            window?.setGravity(Gravity.CENTER)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            // 0.6 dims whatever lies behind the transparent window.
            window?.setDimAmount(0.6f)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CommonImageDialogBinding.bind(view)

        // 이미지 처리
        arguments?.let { bundle ->
            val drawableRes = bundle.getInt("drawable_res").takeIf { it != 0 }
            // getInt yields 0 for a missing key, and 0 is filtered out, so the layout's own image
            // stays when no drawable is given.
            drawableRes?.let { binding.imageView.setImageResource(it) }
        }

        // Clicks anywhere on the root dismiss, debounced within the view lifecycle so they stop
        // with the view.
        binding.root.setDebouncedClickListener(viewLifecycleOwner.lifecycleScope) {
            this@CommonImageDialogFragment.dismiss()
        }
    }

    companion object
}
