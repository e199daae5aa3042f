/*
 * Builds the header row of a modal and shows either a find-and-sign-up control or an add-other-id
 * control depending on the modal type. It forwards clicks on those controls to a caller-supplied
 * Callback. setModalType sets each control's visibility, click listener and spoken description.
 * setOptionIconRotation later turns the find-and-sign-up icon and swaps its description between
 * the open and close wording. enableAccessibility and disableAccessibility set whether the option
 * and both controls are exposed to accessibility services.
 */
package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidModalHeaderViewBinding
import com.navercorp.nid.login.domain.vo.NidModalViewType
import com.navercorp.nid.utils.setAccessibilityButtonInfo

internal class NidModalHeaderView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface Callback {
        fun onAction(view: View)
    }

    private val binding = NidModalHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Does the same as dispatchAddIdClick, so the callback can tell the two controls apart only by
     * the view it receives.
     */
    private fun dispatchCloseClick(callback: Callback, view: View) {
        callback.onAction(view)
    }

    private fun dispatchAddIdClick(callback: Callback, view: View) {
        callback.onAction(view)
    }

    fun enableAccessibility() {
        binding.option.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.findAndSignUp.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.addOtherId.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    fun disableAccessibility() {
        binding.option.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.findAndSignUp.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.addOtherId.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * The LOGIN and SIMPLE branches only make their own control visible; the other control keeps
     * whatever visibility it already had. Each call replaces the earlier click listener on that
     * control.
     */
    fun setModalType(type: NidModalViewType, callback: Callback) {
        when (type) {
            NidModalViewType.LOGIN -> {
                binding.findAndSignUp.isVisible = true
                binding.findAndSignUp.setOnClickListener {
                    dispatchCloseClick(callback, it)
                }
                binding.findAndSignUp.contentDescription =
                    context.getString(R.string.nid_modal_header_view_accessibility_close_find_and_sign_up)
                binding.findAndSignUp.setAccessibilityButtonInfo()
            }
            NidModalViewType.SIMPLE -> {
                binding.addOtherId.isVisible = true
                binding.addOtherId.setOnClickListener {
                    dispatchAddIdClick(callback, it)
                }
                binding.addOtherId.contentDescription =
                    context.getString(R.string.nid_modal_header_view_accessibility_add_id)
                binding.addOtherId.setAccessibilityButtonInfo()
            }
            else -> {
                binding.findAndSignUp.isVisible = false
                binding.addOtherId.isVisible = false
            }
        }
    }

    fun setOptionIconRotation(rotation: Float) {
        binding.findAndSignUp.setIconRotation(rotation)
        // Only a rotation of exactly 180 selects the open wording. Any other value, such as 0 or
        // 90, gets the close wording, which is the same text setModalType assigns for LOGIN.
        binding.findAndSignUp.contentDescription = if (rotation == 180f) {
            context.getString(R.string.nid_modal_header_view_accessibility_open_find_and_sign_up)
        } else {
            context.getString(R.string.nid_modal_header_view_accessibility_close_find_and_sign_up)
        }
    }
}
