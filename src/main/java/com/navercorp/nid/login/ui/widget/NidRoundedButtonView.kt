/*
 * Wraps a button and a progress animation in one rounded control. startLoading saves the label,
 * blanks it and plays the animation, and stopLoading puts the label back. setEnabled recolors the
 * text and reapplies a bold or normal span so the style follows the enabled state. Clicks and the
 * enabled flag go to the inner button rather than to this layout.
 */
package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidRoundedButtonViewBinding

internal class NidRoundedButtonView(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private val binding =
        NidRoundedButtonViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the label captured by startLoading. It stays empty until startLoading runs with the
     * animation idle.
     */
    private var savedText: String = ""

    /**
     * Resource text goes through applyTextStyle and so gets bold or normal styling. The String
     * overload sets the text with no span.
     */
    fun setText(@StringRes resourceId: Int) {
        applyTextStyle(binding.root.context.getString(resourceId))
    }

    fun setText(text: String) {
        binding.button.text = text
    }

    /**
     * The span covers the whole string, from 0 to its length, so an empty string gets a span over
     * nothing. The weight is read from the inner button's current enabled state, so callers must
     * update that state first.
     */
    private fun applyTextStyle(text: String) {
        val spannableString = SpannableString(text)
        if (binding.button.isEnabled) {
            spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, 0)
        } else {
            spannableString.setSpan(StyleSpan(Typeface.NORMAL), 0, text.length, 0)
        }
        binding.button.text = spannableString
    }

    fun enableAccessibility() {
        binding.button.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    fun disableAccessibility() {
        binding.button.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * The saved label is restored only while progressAnimation.isAnimating is true. It was kept as a plain
     * string, so applyTextStyle restyles it here.
     */
    fun stopLoading() {
        if (binding.progressAnimation.isAnimating) {
            applyTextStyle(savedText)
        }
        binding.progressContainer.visibility = GONE
        binding.progressAnimation.cancelAnimation()
    }

    fun startLoading() {
        // The label is captured only when isAnimating is false. The text is cleared just below, so
        // capturing after an earlier clear would save an empty label.
        if (!binding.progressAnimation.isAnimating) {
            savedText = binding.button.text.toString()
        }
        binding.button.text = ""
        binding.progressContainer.visibility = VISIBLE
        binding.progressAnimation.playAnimation()
    }

    /**
     * Reports the inner button's state, which setEnabled keeps in step with the layout's own flag.
     */
    override fun isEnabled(): Boolean {
        return binding.button.isEnabled
    }

    fun setAccessibility(text: String) {
        binding.button.contentDescription = text
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        if (enabled) {
            binding.button.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.nid_rounded_button_view_selector_enabled_button_text
                )
            )
        } else {
            binding.button.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.nid_rounded_button_view_selector_disabled_button_text
                )
            )
        }
        // The state must be updated before restyling, because applyTextStyle reads it. For
        // example, disabling a bold label leaves it normal. toString drops the old spans, and
        // during loading the text is empty.
        binding.button.isEnabled = enabled
        applyTextStyle(binding.button.text.toString())
    }

    /**
     * Because the listener goes on the inner button, it receives that button as its view, not this
     * layout.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.button.setOnClickListener(listener)
    }
}
