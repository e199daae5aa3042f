/*
 * Hosts a handle view whose accessibility the caller controls. The handle can be made important or
 * unimportant for accessibility services, and setAccessibility gives it button info, a description
 * and a click listener that runs only while accessibility is enabled.
 */
package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.Keep
import com.navercorp.nid.login.databinding.NidModalHandleViewBinding
import com.navercorp.nid.utils.NidSystemInfo
import com.navercorp.nid.utils.setAccessibilityButtonInfo

/**
 * 모달 손잡이 뷰
 */
internal class NidModalHandleView(
    context: Context?,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    private val binding = NidModalHandleViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Makes the handle important for accessibility.
     */
    fun enableImportantForAccessibility() {
        binding.handle.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * Hides the handle from accessibility services.
     */
    fun disableImportantForAccessibility() {
        binding.handle.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    @Keep
    fun setAccessibility(
        description: String,
        listener: View.OnClickListener
    ) {
        with(binding.handle) {
            setAccessibilityButtonInfo()
            contentDescription = description
            setOnClickListener { onHandleClick(listener, it) }
        }
    }

    // Clicks are passed on only while accessibility is enabled
    private fun onHandleClick(listener: View.OnClickListener, view: View) {
        if (NidSystemInfo.isAccessibilityEnabled()) {
            listener.onClick(view)
        }
    }
}
