package com.naver.series.common.widget

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that shows a text with one part of it in bold, e.g. the count inside a sentence.
 */
class HighlightTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Shows [entireText] with the first occurrence of [highlightString] in bold; when it does not
     * occur, the text is shown plain.
     */
    fun setHighlightAndEntireText(highlightString: String?, entireText: String?) {
        if (entireText == null) {
            text = null
            return
        }
        val start = highlightString?.takeIf { it.isNotEmpty() }?.let { entireText.indexOf(it) } ?: -1
        text = if (start < 0) {
            entireText
        } else {
            SpannableString(entireText).apply {
                setSpan(StyleSpan(Typeface.BOLD), start, start + highlightString!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
