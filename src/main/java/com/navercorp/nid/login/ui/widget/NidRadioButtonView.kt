package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.navercorp.nid.login.databinding.NidRadioButtonViewBinding

/**
 * One choice of the logout popup: a radio mark and a message. Checking is done by the popup
 * (check / uncheck), which also keeps the choices of a group exclusive.
 */
class NidRadioButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = NidRadioButtonViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var checked = false

    var text: CharSequence
        get() = binding.message.text
        set(value) {
            binding.message.text = value
        }

    init {
        binding.icon.isClickable = false
        binding.icon.isFocusable = false
        updateIcon()
    }

    fun isChecked(): Boolean = checked

    fun check() {
        checked = true
        updateIcon()
    }

    fun uncheck() {
        checked = false
        updateIcon()
    }

    /** Draws the first occurrence of highlight within the message in the given color. */
    fun highlightText(highlight: String?, @ColorInt color: Int) {
        val message = binding.message.text?.toString() ?: return
        if (highlight.isNullOrEmpty()) return
        val start = message.indexOf(highlight)
        if (start < 0) return
        binding.message.text = SpannableString(message).apply {
            setSpan(ForegroundColorSpan(color), start, start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun updateIcon() {
        binding.icon.isSelected = checked
        binding.icon.text = if (checked) "\u25C9" else "\u25CB"
    }
}
